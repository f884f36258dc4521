/*
 * Mutable holder of request fields: organization, app and user ids, a role type, an int enable
 * flag, and an FWIDs string. Each has a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * 流程控制实体 获取FWID FWSID 专用
 *
 */
public class RequestSectionGet {

    private String OrgId;
    /**
     * An int that reads 0 when never set; any value is accepted unchanged.
     */
    private int IsEnable;
    private String AppId;
    private String FWIDs;
    private String UserId;
    private String RoleType;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getFWIDs() {
        return FWIDs;
    }

    /**
     * Stores the argument into FWIDs; the field is a single string.
     */
    public void setFWIDs(String FWID) {
        FWIDs = FWID;
    }

    public String getRoleType() {
        return RoleType;
    }

    public void setRoleType(String roleType) {
        RoleType = roleType;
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

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
