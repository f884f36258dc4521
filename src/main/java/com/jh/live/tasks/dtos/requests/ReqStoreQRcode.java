/*
 * Holds a single StoreId string. The setter's parameter shadows the field, hence this.StoreId.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 按门店的请求
 */
public class ReqStoreQRcode {

    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }
}
