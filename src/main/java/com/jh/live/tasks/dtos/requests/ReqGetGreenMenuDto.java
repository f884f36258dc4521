package com.jh.live.tasks.dtos.requests;

/**
 * 门店招牌菜、套餐请求
 */
public class ReqGetGreenMenuDto {
    private String StoreId;
    private String AppId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
    public ReqGetGreenMenuDto() {
    }

    public ReqGetGreenMenuDto(String storeId) {
        this.StoreId = storeId;
        this.AppId = com.jh.common.app.application.AppSystem.getInstance().getAppId();
    }
}
