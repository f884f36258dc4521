package com.jh.settingcomponentinterface.interfac;

/** SKELETON */
public interface ISettingInterface {
}
