/*
 * Holds two strings, Sn and Ser. Under JavaBeans naming, the accessors expose them as properties
 * sn and ser.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 按硬盘录像机的序列号（SER NO）取通道
 */
public class ReqLiveBoxCameras {
    private String Sn;
    private String Ser;

    public String getSn() {
        return Sn;
    }

    public void setSn(String sn) {
        this.Sn = sn;
    }

    public String getSer() {
        return Ser;
    }

    public void setSer(String ser) {
        this.Ser = ser;
    }
}
