/*
 * Request carrying a single store id, held in a capitalised StoreId field.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 门店从业人员健康证请求
 */
public class GetStoreHealthImgReq {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
