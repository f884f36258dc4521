/*
 * Serializable parameters for opening a live detail page: live, store and app ids, plus an integer
 * live type.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 打开直播详情的参数
 */
public class StartNaviDetailParams implements Serializable {

    private String liveId;
    private String storeId;
    private String appId;
    /**
     * Integer code that LiveEnum.LiveType.valueOf(int) turns back into a constant. It defaults to
     * 0, which matches no code and so maps to ALI.
     */
    private int liveType;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}
