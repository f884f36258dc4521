/*
 * Carries a store name search within one app. AppId and StoreName are passed as given, so any
 * trimming is left to the caller.
 */
package com.jh.einfo.settledIn.net.req;

/** Searches stores by name. */
public class ReqSearchStoreDto {
    private String AppId;
    private String StoreName;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

}
