/*
 * Carries the app, store and user ids for a request, as plain getters and setters with no checks;
 * each field stays null until it is set.
 */
package com.jh.supervisecom.entity.req;

public class GetStoreTitleReq {
    private String AppId;
    private String StoreId;
    private String UserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
