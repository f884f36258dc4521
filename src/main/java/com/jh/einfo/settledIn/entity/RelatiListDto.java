package com.jh.einfo.settledIn.entity;

/** One store related to a user; IsFormal "0" draft, "1" formal, "3" pending, "4" rejected. */
public class RelatiListDto {
    private String StoreId;
    private String StoreName;
    private String IsFormal;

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

    public String getIsFormal() {
        return IsFormal;
    }

    public void setIsFormal(String isFormal) {
        this.IsFormal = isFormal;
    }

}
