/*
 * Describes one stream for a camera submission: app key and secret, token, device serial and
 * channel number, a display name, a picture URL and uId, all strings. It is nested in
 * ReqSubmitCameraEZiveDto through setEziveInfo.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 一路萤石直播的信息
 */
public class ReqSubmitCameraEZiveInfoDto {
    private String AppKey;
    private String AppSecret;
    /**
     * ChannelNo is a String, so the channel number is carried as text exactly as set.
     */
    private String ChannelNo;
    private String DeviceSerial;
    private String Name;
    private String PicUrl;
    private String Token;
    /**
     * uId has accessors getuId and setuId, which under JavaBeans naming keep the property as uId.
     */
    private String uId;

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        this.AppKey = appKey;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String appSecret) {
        this.AppSecret = appSecret;
    }

    public String getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(String channelNo) {
        this.ChannelNo = channelNo;
    }

    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.DeviceSerial = deviceSerial;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        this.PicUrl = picUrl;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uIdV) {
        this.uId = uIdV;
    }
}
