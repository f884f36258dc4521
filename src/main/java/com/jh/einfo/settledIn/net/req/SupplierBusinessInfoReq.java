/*
 * Describes one page request for suppliers: the store and supplier type it concerns, PageIndex and
 * PageSize, and the app and user ids. It only holds values, and the paging numbers are not checked
 * here.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for one page of a store's suppliers of one type. */
public class SupplierBusinessInfoReq {
    private String StoreId;
    private int StoreStatus;
    private String SupId;
    /**
     * Both paging fields are ints that default to 0, so a request built without setting them asks
     * for index 0 with size 0; whether page counting starts at 0 or 1 is not settled in this
     * class.
     */
    private int PageIndex;
    private int PageSize;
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

    public String getSupId() {
        return SupId;
    }

    public void setSupId(String supId) {
        this.SupId = supId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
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
