package com.jh.live.menuManager.presenter;

public class MenuPresenter {
}
