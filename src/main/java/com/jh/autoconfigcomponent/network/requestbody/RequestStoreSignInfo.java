/*
 * Mutable holder of five strings: app, store, organization and user ids plus FWSID. Each has a
 * plain getter and setter with no checks, so any field never set stays null.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * 门店签到获取签到信息
 *
 */
public class RequestStoreSignInfo {

    private String AppId;
    private String StoreId;

    private String OrgId;

    private String UserId;
    /**
     * Passed through unchanged; this class never derives it from the other ids.
     */
    private String FWSID;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getFWSID() {
        return FWSID;
    }

    public void setFWSID(String FWSID) {
        this.FWSID = FWSID;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

}
