/*
 * Serializable request for a cached file, keyed by mac and no for one day and store, with a
 * playType mode. playType is an int defaulting to 0. day is a String, so its format is whatever
 * the caller writes.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqCacheFileDto implements Serializable {
    private int playType;
    private String mac;
    private String no;
    private String day;
    private String storeId;

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
