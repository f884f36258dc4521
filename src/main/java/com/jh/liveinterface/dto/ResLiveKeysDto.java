/*
 * Serializable stream parameter made of a key name and a value. The key constants in LiveContants,
 * such as ALI_LIVE_MAC, name the keyName values it carries.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 直播参数：键名与值（如设备mac、通道号、鉴权key）
 */
public class ResLiveKeysDto implements Serializable {

    private String keyName;
    private String keyValue;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
