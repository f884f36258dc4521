/*
 * Smallest store request, naming only a store id and its status.
 */
package com.jh.live.storeenter.dto.req;

/**
 * 门店已接入直播的请求
 */
public class ReqBusniessBaseInfo {

    private String StoreId;
    /**
     * StoreStatus is an int, so an unset value is sent as 0.
     */
    private int StoreStatus;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int StoreStatus) {
        this.StoreStatus = StoreStatus;
    }
}
