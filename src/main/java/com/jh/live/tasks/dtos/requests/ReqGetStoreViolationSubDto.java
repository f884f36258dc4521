/*
 * Carries four string identifiers (store, app, user, org) and an int type for a store violation
 * request. The strings stay null until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetStoreViolationSubDto implements Serializable {
    private String storeId;
    private String appId;
    private String userId;
    private String orgId;
    /**
     * type is a primitive int, so an unset value reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int type;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
