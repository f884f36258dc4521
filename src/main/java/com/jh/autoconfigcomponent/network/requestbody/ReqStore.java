package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks for a store's basic data as an inspection form block.
 */
public class ReqStore {
    private String StoreOrgId;
    private String StoreId;

    public String getStoreOrgId() {
        return StoreOrgId;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.StoreOrgId = storeOrgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
