/*
 * Holds the four text values of a lookup as private fields; setters store and getters return them
 * as given, with no checks, and each starts null.
 */
package com.jh.monitorvideointerface.bean;

/**
 * Request for one five-element record by its Id.
 */
public class QueryFiveInfoParamsV2 {
    /**
     * Unlike the save request, this class is not Serializable.
     */
    private String AppId;
    private String OrgId;
    private String UserId;
    private String Id;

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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
}
