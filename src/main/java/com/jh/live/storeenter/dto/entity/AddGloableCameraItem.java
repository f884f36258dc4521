/*
 * Event payload that carries only the serial number of the device whose registration has finished.
 */
package com.jh.live.storeenter.dto.entity;

/**
 * 国标设备添加完成的事件：添加摄像头界面收到后关闭
 */
public class AddGloableCameraItem {
    private String Sn;

    public String getSn() {
        return Sn;
    }

    public void setSn(String sn) {
        this.Sn = sn;
    }
}
