package com.jh.settingcomponent.view;

/** SKELETON */
public class SettingNotificationView {
}
