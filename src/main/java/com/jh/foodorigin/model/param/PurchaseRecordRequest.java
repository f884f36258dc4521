package com.jh.foodorigin.model.param;

/** The purchases of a store, a page at a time. */
public class PurchaseRecordRequest {
    private String StoreId;
    private String PageIndex;
    private String PageSize;

    public PurchaseRecordRequest(String storeId, String pageIndex, String pageSize) {
        StoreId = storeId;
        PageIndex = pageIndex;
        PageSize = pageSize;
    }

    public String getStoreId() {
        return StoreId;
    }
}
