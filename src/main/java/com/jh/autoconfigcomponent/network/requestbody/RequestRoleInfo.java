/*
 * Collects five string keys that identify whose roles to fetch in an organisation: app, user,
 * organisation, operator and role-type client. Each is a mutable field with a getter and a setter
 * and no default.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks for the user's roles in an organisation.
 */
public class RequestRoleInfo {
    private String AppId;
    private String UserId;
    private String OrgId;
    private String OperId;
    /**
     * RoleTypeClient is text, not a number, and any value passes through unchecked.
     */
    private String RoleTypeClient;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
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

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        this.OperId = operId;
    }

    public String getRoleTypeClient() {
        return RoleTypeClient;
    }

    public void setRoleTypeClient(String roleTypeClient) {
        this.RoleTypeClient = roleTypeClient;
    }
}
