/*
 * Request with storeId and appId. The one-argument constructor takes the store id and fills appId
 * from AppSystem, while the no-argument one leaves both null for the setters.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 门店招牌菜、套餐请求
 */
public class ReqGetGreenMenuDto {
    private String storeId;
    private String appId;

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
    public ReqGetGreenMenuDto() {
    }

    public ReqGetGreenMenuDto(String storeId) {
        this.storeId = storeId;
        this.appId = com.jh.common.app.application.AppSystem.getInstance().getAppId();
    }
}
