/*
 * Carries a paged lookup of a store's responsible persons. PageIndex and PageSize are strings
 * here, not ints as in the other paged requests, so the caller turns the numbers into text, such
 * as "1" and "20".
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the responsible persons of a store. */
public class ReqGetPersonList {
    private String StoreId;
    private String PageIndex;
    private String PageSize;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        this.PageSize = pageSize;
    }

}
