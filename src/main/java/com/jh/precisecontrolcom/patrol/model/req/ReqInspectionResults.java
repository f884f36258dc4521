/*
 * Carries the store, app, sub-task, user and organisation ids plus a type code for the query of a
 * finished patrol's outcome choices. The instance is built with all six values at once, and the
 * setters can replace any of them later.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The outcome choices of a finished patrol of a store.
 */
public class ReqInspectionResults {
    private String StoreId;
    private String AppId;
    private String SubTaskId;
    private String UserId;
    private String OrgId;
    private int Type;

    /**
     * There is no no-argument constructor, so every instance starts from these six values. The
     * five String parameters come in the order store, app, sub-task, user, org, and a swapped pair
     * still compiles without complaint.
     */
    public ReqInspectionResults(String storeId, String appId, String subTaskId, String userId, String orgId, int type) {
        this.StoreId = storeId;
        this.AppId = appId;
        this.SubTaskId = subTaskId;
        this.UserId = userId;
        this.OrgId = orgId;
        this.Type = type;
    }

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

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.SubTaskId = subTaskId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }
}
