/*
 * Mutable holder of request fields: organization, app and user ids, an int enable flag, and two
 * role strings, each with a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * 获取FWID，FWSID
 */
public class RequestFormWork {

    private String OrgId;
    /**
     * An int rather than a boolean; it reads 0 when never set, and any int is accepted unchanged.
     */
    private int IsEnable;
    private String AppId;
    private String UserId;
    private String RoleType;
    /**
     * Separate from RoleType; the two are set independently.
     */
    private String RoleTypeCilent;


    public void setRoleType(String RoleType) {
        this.RoleType = RoleType;
    }

    public String getRoleType() {
        return RoleType;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getRoleTypeCilent() {
        return RoleTypeCilent;
    }

    public void setRoleTypeCilent(String roleTypeCilent) {
        RoleTypeCilent = roleTypeCilent;
    }


}
