package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Request to lift the risk of a store (finish its open patrol sub-tasks, HttpUtils.requestSetFinishByStoreId).
 */
public class ArrangmentPatrolParams {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }
}
