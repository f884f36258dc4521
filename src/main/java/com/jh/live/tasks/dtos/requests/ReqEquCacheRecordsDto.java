/*
 * Serializable request for cached records, keyed by mac and no within a store, between startTime
 * and endTime, with a playType mode. The times are Strings, so their format is up to the caller,
 * and their order is not checked here. playType defaults to 0.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqEquCacheRecordsDto implements Serializable {
    private String mac;
    private String no;
    private String startTime;
    private String endTime;
    private String storeId;
    private int playType;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
