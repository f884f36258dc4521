/*
 * Bundles the ids needed to ask for check items: the app, organisation and user, plus the store
 * and the sub-task within it. Every field is an unchecked string that stays null until its setter
 * is called.
 */
package com.jh.precisecontrolcom.patrol.net.params;

/**
 * The check items of a store's enforcement re-check.
 */
public class InspectOptionParam {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String StoreId;
    private String SubTaskId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.SubTaskId = subTaskId;
    }
}
