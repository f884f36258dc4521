/*
 * Holds the app id and store id in capitalised fields; the setters take camelCase parameters but
 * write those capitalised fields.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 门店相关单位（配送、委托）列表请求
 */
public class GetStoreDistrListReq {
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
