package com.jh.settingcomponentinterface.constants;

/** SKELETON */
public class SettingConstants {
}
