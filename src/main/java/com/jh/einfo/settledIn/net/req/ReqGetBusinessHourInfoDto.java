package com.jh.einfo.settledIn.net.req;

/** The store whose business hours are asked for. */
public class ReqGetBusinessHourInfoDto {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
