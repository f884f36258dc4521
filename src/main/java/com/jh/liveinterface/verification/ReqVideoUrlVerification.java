/*
 * Request body posted by VideoUrlVerificationUtils.checkSocket. All four values are Strings,
 * including No and LiveType, and are set through the four-argument constructor or the setters.
 */
package com.jh.liveinterface.verification;

/**
 * 取设备播放地址的请求：设备mac、通道号、转发地址与直播类型
 */
public class ReqVideoUrlVerification {

    /**
     * Field names are UpperCamel while the accessors are lowerCamel; anything that serializes by
     * field uses the UpperCamel spellings.
     */
    private String Mac;
    private String No;
    private String Address;
    private String LiveType;

    /**
     * Leaves every field null.
     */
    public ReqVideoUrlVerification() {
    }

    /**
     * Order is mac, no, address, liveType; all are Strings, so a swap compiles unnoticed.
     */
    public ReqVideoUrlVerification(String mac, String no, String address, String liveType) {
        this.Mac = mac;
        this.No = no;
        this.Address = address;
        this.LiveType = liveType;
    }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLiveType() {
        return LiveType;
    }

    public void setLiveType(String liveType) {
        LiveType = liveType;
    }
}
