package com.jh.jhsetting.presenter;

/** SKELETON */
public class SettingNewPresenter {
}
