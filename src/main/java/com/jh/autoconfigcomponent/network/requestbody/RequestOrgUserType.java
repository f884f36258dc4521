package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks which kinds of user (G, B, C) the user is.
 */
public class RequestOrgUserType {
    private String AppId;
    private String UserId;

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
}
