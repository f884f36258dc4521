/*
 * Pairs a store id with its display name in two mutable strings, set and read through plain
 * accessors with no checks on either.
 */
package com.jh.einfo.settledIn.entity;

/** A store chosen from a list. */
public class StoreListDto {
    private String StoreId;
    private String StoreName;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

}
