/*
 * Holds the store, organisation, app and user ids for a report-detail request, set together
 * through the constructor or one at a time through the setters.
 */
package com.jh.live.ad.network.requests;

public class ReportDetailRequest {
    private String StoreId;
    private String OrgId;
    private String AppId;
    private String UserId;
    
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
    
    /**
     * Takes the four ids in store, org, app, user order with no checks, so nulls are stored as
     * given.
     */
    public ReportDetailRequest(String storeId, String orgId, String appId, String userId) {
        this.StoreId = storeId;
        this.OrgId = orgId;
        this.AppId = appId;
        this.UserId = userId;
        
    }
    

}
