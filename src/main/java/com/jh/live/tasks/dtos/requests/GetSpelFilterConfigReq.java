package com.jh.live.tasks.dtos.requests;

import com.jh.common.app.application.AppSystem;

import java.io.Serializable;

/**
 * Asks for the feature labels the store list can filter by, for the running app.
 */
public class GetSpelFilterConfigReq implements Serializable {
    private String appId = AppSystem.getInstance().getAppId();

    public String getAppId() {
        return appId;
    }
}
