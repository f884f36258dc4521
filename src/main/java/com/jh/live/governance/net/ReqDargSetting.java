/*
 * Request body naming the app, user and organization whose review settings are fetched, with plain
 * getters and setters and no checks.
 */
package com.jh.live.governance.net;

/**
 * 取共治图片审核设置的请求
 */
public class ReqDargSetting {
    private String AppId;
    private String UserId;
    private String OrgId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }
}
