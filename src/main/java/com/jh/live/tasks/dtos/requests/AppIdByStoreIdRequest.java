/*
 * Wraps a single store id, supplied through the only constructor and replaceable through the
 * setter; there is no no-argument constructor.
 */
package com.jh.live.tasks.dtos.requests;

public class AppIdByStoreIdRequest {
    private String StoreId;

    public AppIdByStoreIdRequest(String StoreId){
        this.StoreId = StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getStoreId() {
        return StoreId;
    }

}
