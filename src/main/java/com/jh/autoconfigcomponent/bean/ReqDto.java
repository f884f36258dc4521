package com.jh.autoconfigcomponent.bean;

/**
 * The common fields of the mine page's requests (app, user, organisation), kept by PBaseModel.
 */
public class ReqDto {
    private String AppId;
    private String UserId;
    private String OrgId;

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

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }
}
