/*
 * Gathers the fields for a camera submission on top of ReqSubmitCameraBaseDto: device count, loop
 * type, library flag, owner module id, device id, application name and id, user id, serial number
 * and title. Every value except the flag is a string, so counts and types are carried as text and
 * are never range-checked here.
 */
package com.jh.live.tasks.dtos.requests;

public class ReqSubmitCameraJHDto extends ReqSubmitCameraBaseDto {
    /**
     * 当前申请应用的所有摄像头数量
     */
    private String deviceCount;
    /**
     *享联摄像头 0（小循环），  1（大循环），
     */
    private String gbType;
    /**
     * 是否是旧的参数应用,享联为true,佑驾为false
     */
    private boolean isOldLibrary;
    /**
     * 设备所属人的应用ID
     */
    private String moduleId;
    /**
     * 佑驾提交参数—“设备id”
     */
    private String cooperlayOutId;
    /**
     * 应用名称
     */
    private String appName;
    /**
     * 申请应用的用户id
     */
    private String userId;
    /**
     * 摄像头sn
     */
    private String sn;
    /**
     * 摄像机标题（或佑驾申请设备时的 设备名称）
     */
    private String liveTitle;
    /**
     * 申请摄像头应用id
     */
    private String appId;

    public String getDeviceCount() {
        return deviceCount;
    }

    /**
     * deviceCount is text; callers convert it themselves, and nothing here stops a non-numeric
     * value.
     */
    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getGbType() {
        return gbType;
    }

    public void setGbType(String gbType) {
        this.gbType = gbType;
    }

    /**
     * The field is isOldLibrary but the accessors are isOldLibrary and setOldLibrary, so
     * getter-based tools see a property named oldLibrary while Gson and other field-based
     * serializers use isOldLibrary. Check which name the receiving side expects before renaming
     * either.
     */
    public boolean isOldLibrary() {
        return isOldLibrary;
    }

    public void setOldLibrary(boolean oldLibrary) {
        isOldLibrary = oldLibrary;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getCooperlayOutId() {
        return cooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.cooperlayOutId = cooperlayOutId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
