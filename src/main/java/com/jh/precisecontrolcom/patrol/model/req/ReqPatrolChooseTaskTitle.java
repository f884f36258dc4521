/*
 * Carries the store, app, organisation and user ids, with four int codes (process type, type,
 * client type, role type), for the query of the check classes and items that can be chosen. The
 * setters and getters store and return each value unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The check classes and items that can be chosen for a store's patrol.
 */
public class ReqPatrolChooseTaskTitle {
    private String StoreId;
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * The four codes are plain ints that start at 0 when unset, and this class accepts any value
     * for them.
     */
    private int ProcessType;
    private int Type;
    /**
     * ClientType is an int here but a String in ReqExamineItem and ReqInspectDetail.
     */
    private int ClientType;
    private int RoleType;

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

    public int getProcessType() {
        return ProcessType;
    }

    public void setProcessType(int processType) {
        this.ProcessType = processType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        this.ClientType = clientType;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        this.RoleType = roleType;
    }
}
