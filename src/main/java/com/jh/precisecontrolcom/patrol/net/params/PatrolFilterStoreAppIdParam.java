package com.jh.precisecontrolcom.patrol.net.params;

/**
 * The project (app) a store belongs to.
 */
public class PatrolFilterStoreAppIdParam {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
