/*
 * Asks for the user's supervision role, identified by org, user and app.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * Asks which supervision role the user has in the organisation.
 */
public class ReqGetRole {
    private String OrgId;
    private String UserId;
    private String AppId;

    /**
     * The empty constructor leaves all three fields null until their setters are called.
     */
    public ReqGetRole() {
    }

    /**
     * The arguments come in the order org, user, app. That differs from the field order of the
     * other requests, and since all three are Strings, swapped arguments still compile.
     */
    public ReqGetRole(String orgId, String userId, String appId) {
        this.OrgId = orgId;
        this.UserId = userId;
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

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
}
