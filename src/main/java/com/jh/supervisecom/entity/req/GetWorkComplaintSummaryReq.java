/*
 * Holds a paged request for a complaint summary list: an app id, a type string, a store id, and a
 * page index and page size. The two paging fields are ints, so an unset request holds 0 for both
 * while the unset strings stay null.
 */
package com.jh.supervisecom.entity.req;

public class GetWorkComplaintSummaryReq {

    /**
     * AppId : YOUR_APP_ID
     * Type : 类型
     * StoreId : 门店id
     * PageIndex : 当前页
     * PageSize : 分页大小
     */

    private String AppId;
    private String Type;
    private String StoreId;
    private int PageIndex;
    private int PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
