package com.jh.precisecontrolcom.common.model;

/**
 * Posted when a store's data changed so that the map reloads it.
 */
public class NotifyMapBean {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
