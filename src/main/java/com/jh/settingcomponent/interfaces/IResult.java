package com.jh.settingcomponent.interfaces;

/** SKELETON */
public interface IResult {
}
