/*
 * Carries the app and user ids for a request, with plain getters and setters; both are null until
 * set.
 */
package com.jh.supervisecom.entity.req;

public class GetUserTitleReq {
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
