/*
 * Carries the query for a store's base or extended information: the caller's AppId and UserId, the
 * StoreId, the StoreStatus and a CooperlayOutId. Each value goes in through its setter and comes
 * back unchanged from its getter.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for a store's base or extended information. */
public class ReqBusniessBaseInfo {
    private String AppId;
    private String UserId;
    private String StoreId;
    /**
     * An int, so a request built without calling setStoreStatus reads 0 here.
     */
    private int StoreStatus;
    private String CooperlayOutId;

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

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

}
