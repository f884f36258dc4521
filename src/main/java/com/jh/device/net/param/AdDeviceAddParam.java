/*
 * Plain holder for the values an ad-device save request sends: app, id, user, serial number and
 * remark. It checks nothing, so the caller sets whatever the request needs.
 */
package com.jh.device.net.param;

/**
 * Request to save (bind) an ad device by its serial number.
 */
public class AdDeviceAddParam {
    private String AppId;
    private String Id;
    private String UserId;
    private String SN;
    private String Remark;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSN() {
        return SN;
    }

    /**
     * this. is required here because the parameter has the same name as the field.
     */
    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
