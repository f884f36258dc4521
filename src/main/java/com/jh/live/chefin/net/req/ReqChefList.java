/*
 * Two-field request bean. PageSize is kept as a String rather than a number, so callers pass the
 * page size as text.
 */
package com.jh.live.chefin.net.req;

/**
 * 门店的厨师列表请求；PageSize 为"0"时取全部
 */
public class ReqChefList {
    private String StoreId;
    private String PageSize;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        this.PageSize = pageSize;
    }
}
