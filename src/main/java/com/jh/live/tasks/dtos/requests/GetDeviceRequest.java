package com.jh.live.tasks.dtos.requests;

/**
 * 门店晨检仪列表请求（页码、每页条数按字符串发送）
 */
public class GetDeviceRequest {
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
