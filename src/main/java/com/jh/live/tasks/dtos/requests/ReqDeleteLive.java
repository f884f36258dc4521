/*
 * Names the live to delete by StoreId and LiveId, plus a StoreStatus. StoreStatus is an int
 * defaulting to 0, and the setters take capitalised parameter names matching the fields.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 删除门店的直播
 */
public class ReqDeleteLive {

    private String StoreId;
    private String LiveId;
    private int StoreStatus;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getLiveId() {
        return LiveId;
    }

    public void setLiveId(String LiveId) {
        this.LiveId = LiveId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int StoreStatus) {
        this.StoreStatus = StoreStatus;
    }
}
