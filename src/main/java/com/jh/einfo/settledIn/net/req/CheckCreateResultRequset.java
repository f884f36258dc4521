/*
 * Holds the app, user and store ids that name the quick-form store to check. Each is a plain
 * string, set and read without checks, so any id left unset stays null.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks whether the store created by the quick form is ready. */
public class CheckCreateResultRequset {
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
