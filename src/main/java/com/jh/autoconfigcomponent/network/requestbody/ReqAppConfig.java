package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks for an app setting of the inspection to-do section.
 */
public class ReqAppConfig {
    private String AppId;
    private String Type;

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
