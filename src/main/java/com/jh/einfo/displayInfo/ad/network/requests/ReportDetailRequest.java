/*
 * Carries four string identifiers (store, organisation, app and user) as a plain request object.
 * The constructor sets all four at once, and each one has its own getter and setter with no
 * checks, so any of them may be null.
 */
package com.jh.einfo.displayInfo.ad.network.requests;

public class ReportDetailRequest {

    private String StoreId;
    private String OrgId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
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

    private String AppId;
    private String UserId;

    public ReportDetailRequest(String storeId, String orgId, String appId, String userId) {
        StoreId = storeId;
        OrgId = orgId;
        AppId = appId;
        UserId = userId;
    }
}
