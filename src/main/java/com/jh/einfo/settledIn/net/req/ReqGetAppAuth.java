package com.jh.einfo.settledIn.net.req;

/** Asks whether the app may use the settle-in entrance directly (auth check of the app). */
public class ReqGetAppAuth {
    private String AppId;
    private String Type;

    public ReqGetAppAuth() {
    }
    public ReqGetAppAuth(String appId, String type) {
        this.AppId = appId;
        this.Type = type;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

}
