package com.jh.live.livegroup.model;

import java.io.Serializable;

/**
 * Asks for the watermark logos the players of an app show.
 */
public class GetWaterListParams implements Serializable {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
