/*
 * Bundles the app, organisation and user ids that store list requests send; each is a plain
 * string, never checked, and null until its setter runs.
 */
package com.jh.precisecontrolcom.patrol.net.params;

/**
 * Values every store-list request carries.
 */
public class CommonParam {
    private String AppId;
    private String OrgId;
    private String UserId;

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
}
