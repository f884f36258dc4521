/*
 * Holds one StoreId string, exposed through getStoreId and setStoreId as property storeId. It is
 * not Serializable.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 门店商品（药品）信息请求
 */
public class ReqStoreGoodsInfoDto {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
