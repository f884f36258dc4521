/*
 * Carries an app id and a store id for a request, with plain getters and setters and no checks;
 * both are null until set.
 */
package com.jh.supervisecom.entity.req;

public class GetReportConfigByOperIdReq {
    private String AppId;
    private String StoreId;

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
}
