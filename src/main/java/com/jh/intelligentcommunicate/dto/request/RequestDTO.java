/*
 * Carries appId, userId and orgId as plain strings plus an int type for an area query. type
 * defaults to 0 if never set, and no value is range-checked here.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for the areas the user may send to (type 3: by configuration).
 */
public class RequestDTO {
    private String appId;
    private String userId;
    private String orgId;
    private int type;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int typeValue) {
        this.type = typeValue;
    }
}
