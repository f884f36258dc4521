/*
 * Serializable request with a store id and app id, both set by the caller; unlike
 * ReqGetGreenMenuDto it never fills appId itself.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetStoreIndexSubDto implements Serializable {
    private String storeId;
    private String appId;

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
}
