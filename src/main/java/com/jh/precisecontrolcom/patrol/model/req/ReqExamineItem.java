/*
 * Carries the app, organisation, user, client type and store ids for the query of a store's
 * self-inspection tasks. The setters and getters store and return each value unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The self-inspection tasks of a store with their check classes.
 */
public class ReqExamineItem {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * ClientType is a String here but an int in ReqPatrolChooseTaskTitle, so a value cannot move
     * between the two requests without conversion.
     */
    private String ClientType;
    private String StoreId;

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

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        this.ClientType = clientType;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
