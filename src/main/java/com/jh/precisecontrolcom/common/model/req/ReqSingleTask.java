/*
 * Asks for one store's current tasks. Besides the caller's identity and the store id, it carries
 * three integer selectors: map type, process type and role type.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * The current tasks of a store on the map.
 */
public class ReqSingleTask {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String StoreId;
    /**
     * ClientType and the three type fields below are primitive ints, so any of them left unset is
     * sent as 0.
     */
    private int ClientType;
    /**
     * The controls' getMapType values are 0, 1, 2 and 4 and are ints of the same kind. An unset
     * field looks the same as map type 0.
     */
    private int MapType;
    /**
     * No control or model here sets ProcessType, so it depends entirely on what the caller passes.
     */
    private int ProcessType;
    /**
     * RoleType is an int, matching ResGetRole.Content's RoleType.
     */
    private int RoleType;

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

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        this.ClientType = clientType;
    }

    public int getMapType() {
        return MapType;
    }

    public void setMapType(int mapType) {
        this.MapType = mapType;
    }

    public int getProcessType() {
        return ProcessType;
    }

    public void setProcessType(int processType) {
        this.ProcessType = processType;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        this.RoleType = roleType;
    }
}
