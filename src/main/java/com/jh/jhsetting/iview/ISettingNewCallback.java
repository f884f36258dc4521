package com.jh.jhsetting.iview;

/** SKELETON */
public interface ISettingNewCallback {
}
