/*
 * Mutable holder of request fields: organization, store, app, user and operator ids, two role
 * strings, client type, an int enable flag, and a string flag named IsBiggerThan25. Every accessor
 * is a plain getter or setter with no checks.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestFormWorkStyle {

    private String OrgId;
    private String RoleType;
    /**
     * An int that reads 0 when never set; any value is accepted unchanged.
     */
    private int IsEnable;
    private String AppId;
    private String UserId;
    //设备标识
    private String RoleTypeCilent;
    /**
     * ClientType and RoleTypeCilent are separate fields, set independently.
     */
    private String ClientType;
    private String OperId;
    /**
     * Held as a String rather than a boolean, so whatever text the caller sets is passed on as is.
     */
    private String IsBiggerThan25;

    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int isEnable) {
        IsEnable = isEnable;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getRoleType() {
        return RoleType;
    }

    public void setRoleType(String roleType) {
        RoleType = roleType;
    }

    public String getRoleTypeCilent() {
        return RoleTypeCilent;
    }

    public void setRoleTypeCilent(String roleTypeCilent) {
        RoleTypeCilent = roleTypeCilent;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public String getIsBiggerThan25() {
        return IsBiggerThan25;
    }

    public void setIsBiggerThan25(String isBiggerThan25) {
        IsBiggerThan25 = isBiggerThan25;
    }
}
