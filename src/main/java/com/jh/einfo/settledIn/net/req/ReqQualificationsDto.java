/*
 * Carries the query for a store's qualification step, using the same four values as
 * AddSupplierListReq: StoreId, StoreStatus, AppId and UserId. StoreStatus is an int that reads as
 * 0 until set, and the strings stay null until set.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for a store's qualification step. */
public class ReqQualificationsDto {
    private String StoreId;
    private int StoreStatus;
    private String AppId;
    private String UserId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

}
