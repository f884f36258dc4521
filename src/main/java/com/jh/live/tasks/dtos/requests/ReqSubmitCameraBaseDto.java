package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

/**
 * What every camera submission names: the store the camera is added to and the store's state
 * (settling in or online).
 */
public class ReqSubmitCameraBaseDto implements Serializable {
    private String storeId;
    private int storeStatus;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }
}
