/*
 * Serializable request naming an app id and user id; both are plain strings, null until their
 * setters are called.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqBusinessReplyLists implements Serializable {
    private String appId;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
