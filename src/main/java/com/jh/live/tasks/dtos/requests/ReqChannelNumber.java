/*
 * Serializable request describing one channel, channelNo of deviceSerial, with its live title. It
 * also carries app, module, store, status and user values and further device identifiers. Each
 * value is set separately through setters; nothing is validated or derived here, so every field
 * the caller leaves unset stays null. All fields are Strings except oldLibrary.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqChannelNumber implements Serializable {
    private String appId;
    private String appName;
    private String channelNo;
    private String cooperlayOutId;
    private String deviceSerial;
    private String liveTitle;
    private String moduleId;
    private String storeId;
    /**
     * storeStatus is a String here, unlike the int StoreStatus in ReqDeleteLive.
     */
    private String storeStatus;
    private String userId;
    /**
     * Primitive boolean, so an unset value is false; its getter is isOldLibrary rather than
     * getOldLibrary.
     */
    private boolean oldLibrary;
    /**
     * Its accessors are getpSn and setpSn, keeping the lowercase p, so bean tools resolve them to
     * a property named pSn, matching the field.
     */
    private String pSn;
    private String deviceId;
    private String gbId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getCooperlayOutId() {
        return cooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.cooperlayOutId = cooperlayOutId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isOldLibrary() {
        return oldLibrary;
    }

    public void setOldLibrary(boolean oldLibrary) {
        this.oldLibrary = oldLibrary;
    }

    public String getpSn() {
        return pSn;
    }

    public void setpSn(String pSn) {
        this.pSn = pSn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGbId() {
        return gbId;
    }

    public void setGbId(String gbId) {
        this.gbId = gbId;
    }
}
