package com.jh.precisecontrolcom.patrol.net.params;

/**
 * How the patrol photos are taken in this app.
 */
public class PatrolPhotoSettingParam {
    private String AppId;

    public PatrolPhotoSettingParam(String appId) {
        this.AppId = appId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
}
