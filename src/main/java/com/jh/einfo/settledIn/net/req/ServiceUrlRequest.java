package com.jh.einfo.settledIn.net.req;

/** Asks for the service-agreement page of the quick form. */
public class ServiceUrlRequest {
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
