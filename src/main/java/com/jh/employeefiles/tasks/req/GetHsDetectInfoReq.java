/*
 * Holds app, organisation, user and a type, each a string with a getter and setter.
 */
package com.jh.employeefiles.tasks.req;

public class GetHsDetectInfoReq {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * Type is a string here, while HealthSearchStoreRequest keeps its Type as an int; values do
     * not pass between the two without conversion.
     */
    private String Type;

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

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }
}
