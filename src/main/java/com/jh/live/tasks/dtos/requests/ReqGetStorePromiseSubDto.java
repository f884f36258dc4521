/*
 * Carries a store id, an app id and an int undertakingType for a store promise request.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetStorePromiseSubDto implements Serializable {
    private String storeId;
    private String appId;
    /**
     * undertakingType is a primitive int, so a request built without calling its setter carries 0
     * rather than leaving the value out.
     */
    private int undertakingType;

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

    public int getUndertakingType() {
        return undertakingType;
    }

    public void setUndertakingType(int undertakingType) {
        this.undertakingType = undertakingType;
    }
}
