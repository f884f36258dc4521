package com.jh.live.storeenter.dto.entity;

/**
 * 申请国标设备的接入信息（SIP）
 */
public class AddGloableCamera {
    private String Sn;
    private String DeviceType;
    private int DeviceCount;

    public String getSn() {
        return Sn;
    }

    public void setSn(String sn) {
        this.Sn = sn;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public int getDeviceCount() {
        return DeviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.DeviceCount = deviceCount;
    }
}
