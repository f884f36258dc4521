package com.jh.live.interfaces;

public interface IOnStateViewRefresh {
}
