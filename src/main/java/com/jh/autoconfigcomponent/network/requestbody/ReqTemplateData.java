/*
 * Mutable holder of four strings: SIDs plus organization, app and user ids, each with a plain
 * getter and setter and no validation.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * 流程控制实体类
 *
 */
public class ReqTemplateData {
    /**
     * SIDs is held as one string, not a collection.
     */
    private String SIDs;
    private String OrgId;
    private String AppId;
    private String UserId;

    public String getSIDs() {
        return SIDs;
    }

    public void setSIDs(String SIDs) {
        this.SIDs = SIDs;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
