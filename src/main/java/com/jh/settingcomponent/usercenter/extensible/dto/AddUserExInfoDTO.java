package com.jh.settingcomponent.usercenter.extensible.dto;

/** SKELETON */
public class AddUserExInfoDTO {
}
