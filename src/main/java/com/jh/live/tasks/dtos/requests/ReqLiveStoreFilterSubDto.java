/*
 * Asks for store filter options by app id, user id and area code. All three are strings that stay
 * null until set, and the object is nested in ReqLiveStoreFilterDto.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreFilterSubDto implements Serializable {
    private String appId;
    private String userId;
    private String areaCode;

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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
