/*
 * Request parameters for a store's full video list: store id, model code, an int equipment status
 * and the app id.
 */
package com.jh.live.livegroup.model;

/**
 * 门店全部视频（直播、录像、图片）请求
 */
public class LiveStoreAllVideoParams {
    private String StoreId;
    private String ModelCode;
    /**
     * Stays 0 unless set.
     */
    private int EquipmentStatus;
    private String AppId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getModelCode() {
        return ModelCode;
    }

    public void setModelCode(String modelCode) {
        this.ModelCode = modelCode;
    }

    public int getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(int equipmentStatus) {
        this.EquipmentStatus = equipmentStatus;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
    /**
     * AppId is filled from the running app at construction, so callers set only the store fields;
     * setAppId can still replace it afterwards.
     */
    public LiveStoreAllVideoParams() {
        AppId = com.jh.common.app.application.AppSystem.getInstance().getAppId();
    }
}
