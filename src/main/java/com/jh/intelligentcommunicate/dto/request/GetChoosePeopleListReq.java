/*
 * Holds the appId and orgId that a people-groups request sends, as plain strings with no checks on
 * null or empty values.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for the groups of people of the organisation.
 */
public class GetChoosePeopleListReq {
    private String appId;
    private String orgId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }
    public GetChoosePeopleListReq() {
    }
    
    /**
     * Sets both ids at once; the no-argument constructor leaves them null until the setters run.
     */
    public GetChoosePeopleListReq(String appId, String orgId) {
        this.appId = appId;
        this.orgId = orgId;
    }
}
