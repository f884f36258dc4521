/*
 * Describes a paged summary query filtered by application, type and store. All strings start null
 * and both page numbers start at zero.
 */
package com.jh.live.tasks.dtos.requests;

public class GetWorkComplaintSummaryReq {
    private String AppId;
    private String Type;
    private String StoreId;
    /**
     * Unset paging fields stay 0 and go out as 0 in any field-based serialization, so set both
     * PageIndex and PageSize before issuing the query.
     */
    private int PageIndex;
    private int PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
