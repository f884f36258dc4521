package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveDetailSubDto implements Serializable {
    private String appId;
    private String liveId;
    private String sCategoryId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getsCategoryId() {
        return sCategoryId;
    }

    public void setsCategoryId(String sCategoryId) {
        this.sCategoryId = sCategoryId;
    }
}
