package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResGetCloudStorageDto implements Serializable {
    private String mac;
    private String no;
    private String isServiceing;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getIsServiceing() {
        return isServiceing;
    }

    public void setIsServiceing(String isServiceing) {
        this.isServiceing = isServiceing;
    }
}
