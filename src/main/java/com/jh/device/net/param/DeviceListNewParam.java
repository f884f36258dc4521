/*
 * Request body selecting devices by organisation, store and device type, with the app and user
 * making the call. Every field starts null and is filled through its setter before use; nothing
 * here checks that any field is set.
 */
package com.jh.device.net.param;

/**
 * Request for the devices of a store, of one type (or all types).
 */
public class DeviceListNewParam {
    private String AppId;
    private String DeviceTypeId;
    private String OrgId;
    private String StoreId;
    private String UserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDeviceTypeId() {
        return DeviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
