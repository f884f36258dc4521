/*
 * Request body naming the app and the user whose permitted business types are asked for; the
 * constructor sets both at once, and the setters can change either one later.
 */
package com.jh.business.net.params;

/**
 * Asks for the business types the user may filter by.
 */
public class OperateRoleByUserParam {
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
    public OperateRoleByUserParam(String appId, String userId) {
        this.AppId = appId;
        this.UserId = userId;
    }
}
