package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

/**
 * Asks which fields the store list of an app shows.
 */
public class GetStoreListShowParamsReq implements Serializable {
    private String appId;

    public GetStoreListShowParamsReq(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
