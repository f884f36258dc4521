package com.jh.einfo.interfaces;

public interface IOnStateViewRefresh {
}
