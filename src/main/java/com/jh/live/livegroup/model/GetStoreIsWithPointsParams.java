/*
 * Request parameters naming the app and the store whose points and sign-in switches are wanted;
 * both are plain strings set by the caller.
 */
package com.jh.live.livegroup.model;

/**
 * 门店积分、签到开关请求
 */
public class GetStoreIsWithPointsParams {
    private String AppId;
    private String StoreId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
