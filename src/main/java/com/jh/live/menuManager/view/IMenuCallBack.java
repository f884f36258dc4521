package com.jh.live.menuManager.view;

public interface IMenuCallBack {
}
