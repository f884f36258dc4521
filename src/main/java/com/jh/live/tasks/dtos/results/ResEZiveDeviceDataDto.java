/*
 * Describes one channel of a device from the device list. It pairs the device serial and the
 * channel number with a display name and an rtmp address.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

/**
 * 萤石设备的一个通道
 */
public class ResEZiveDeviceDataDto implements Serializable {

    private String deviceSerial;
    /**
     * This is an int, so a channel whose number is missing reads as 0, the same as a real channel
     * 0.
     */
    private int channelNo;
    private String channelName;
    private String rtmp;
    private boolean added; // 已添加到门店

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
