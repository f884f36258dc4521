/*
 * Holds the three string identifiers that the wrapper ReqGetStoreOnLineTimesDto nests: appId,
 * shopAppId and storeId. Each stays null until its setter is called.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetStoreOnLineTimesSubDto implements Serializable {
    private String appId;
    private String shopAppId;
    private String storeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
