package com.jh.settingcomponent.usercenter.extensible.task;

/** SKELETON */
public class UpDateUserOrgInfoTask {
}
