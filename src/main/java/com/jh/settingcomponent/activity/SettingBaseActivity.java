package com.jh.settingcomponent.activity;

/** SKELETON */
public class SettingBaseActivity {
}
