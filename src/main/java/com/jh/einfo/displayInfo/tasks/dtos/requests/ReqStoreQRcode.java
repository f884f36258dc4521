package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks for a store's QR code. */
public class ReqStoreQRcode {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
