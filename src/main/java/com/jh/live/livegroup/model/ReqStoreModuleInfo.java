package com.jh.live.livegroup.model;

/**
 * 门店详情页一个信息模块的请求：门店与模块编码（如 StoreInstitution、MorningCheckManagement）
 */
public class ReqStoreModuleInfo {
    private String AppId;
    private String StoreId;
    private String ModuleCode;
    private int StoreStatus;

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

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.ModuleCode = moduleCode;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }
}
