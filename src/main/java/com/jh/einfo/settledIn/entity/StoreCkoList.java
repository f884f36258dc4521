/*
 * Holds one store's id and name as two mutable strings, read and written only through plain
 * getters and setters with no checks.
 */
package com.jh.einfo.settledIn.entity;

/** One store a user may check. */
public class StoreCkoList {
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
