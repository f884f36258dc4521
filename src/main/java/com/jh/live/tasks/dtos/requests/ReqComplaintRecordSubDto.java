/*
 * Inner paged request for complaint records of one store, carrying app id, shop app id and store
 * id plus pageIndex and pageSize. It is the payload that ReqComplaintRecordDto wraps. The page
 * values are ints that default to 0, and the ids stay null until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqComplaintRecordSubDto implements Serializable {
    private String appId;
    private String shopAppId;
    private String storeId;
    private int pageIndex;
    private int pageSize;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
