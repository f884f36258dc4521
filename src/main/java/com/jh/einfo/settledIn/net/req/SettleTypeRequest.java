package com.jh.einfo.settledIn.net.req;

/** Asks which settle-in styles (simple, several operate types) the app offers. */
public class SettleTypeRequest {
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
