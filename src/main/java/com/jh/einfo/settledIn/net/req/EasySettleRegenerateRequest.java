/*
 * Names the app, user and store whose quick application is to be created again. It holds the same
 * three ids as CheckCreateResultRequset, each a plain string that stays null when not set.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks to create the store of a quick application again. */
public class EasySettleRegenerateRequest {
    private String AppId;
    private String UserId;
    private String StoreId;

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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
