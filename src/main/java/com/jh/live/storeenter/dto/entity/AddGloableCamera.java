/*
 * Request body asking for the SIP access details of national-standard devices, holding a serial
 * number, a device type and a device count, all as text.
 */
package com.jh.live.storeenter.dto.entity;

/**
 * 申请国标设备的接入信息（SIP）
 */
public class AddGloableCamera {
    private String Sn;
    private String DeviceType;
    /**
     * The count is kept as a String, so a number such as 2 must be set as "2".
     */
    private String DeviceCount;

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

    public String getDeviceCount() {
        return DeviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.DeviceCount = deviceCount;
    }
}
