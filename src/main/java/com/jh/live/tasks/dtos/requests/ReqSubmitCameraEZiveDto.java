/*
 * Gathers what a camera submission sends: the target store and its int status, app and user ids,
 * the app name, module and layout ids, and an open flag as text. It also holds one nested
 * ReqSubmitCameraEZiveInfoDto with the stream's own details. Callers fill the nested object and
 * pass it to setEziveInfo.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 提交一路萤石直播到门店
 */
public class ReqSubmitCameraEZiveDto {
    private String StoreId;
    /**
     * StoreStatus is a primitive int and reads as 0 if never set.
     */
    private int StoreStatus;
    private ReqSubmitCameraEZiveInfoDto EziveInfo;
    private String AppId;
    private String CooperlayOutId;
    private String ModuleId;
    private String AppName;
    private String UserId;
    /**
     * IsOpen is a String, not a boolean, so whatever text the caller sets is kept as given.
     */
    private String IsOpen;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

    public ReqSubmitCameraEZiveInfoDto getEziveInfo() {
        return EziveInfo;
    }

    public void setEziveInfo(ReqSubmitCameraEZiveInfoDto eziveInfo) {
        this.EziveInfo = eziveInfo;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(String isOpen) {
        this.IsOpen = isOpen;
    }
}
