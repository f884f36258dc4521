/*
 * Asks for the business types offered by the map's filter, identifying the caller by app, org and
 * user.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * Business types that can be filtered on the map (type 3 = map filter).
 */
public class ReqBusinessType {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * Unlike the other fields, type is public, lower-case and has no getter or setter. It is
     * assigned directly and defaults to 0.
     */
    public int type;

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
