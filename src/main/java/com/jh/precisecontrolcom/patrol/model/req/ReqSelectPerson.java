/*
 * Carries the app, organisation and user ids for the query of the persons that can be chosen. Each
 * setter stores its value and each getter returns it unchanged; fields that are never set stay
 * null.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The persons of the organisation that can be chosen.
 */
public class ReqSelectPerson {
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
