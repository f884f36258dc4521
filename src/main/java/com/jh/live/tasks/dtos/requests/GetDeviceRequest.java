/*
 * Request body built by setters. Every field is a String, so callers turn page numbers into text;
 * page 1 with 20 rows is set as "1" and "20". StoreId, PageIndex and PageSize stay null until set.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 门店晨检仪列表请求（页码、每页条数按字符串发送）；只列未删除的（Isdel 为"0"）
 */
public class GetDeviceRequest {
    private String StoreId;
    private String PageIndex;
    private String PageSize;
    private String Isdel = "0";

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String value) {
        this.StoreId = value;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String value) {
        this.PageIndex = value;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String value) {
        this.PageSize = value;
    }

    public String getIsdel() {
        return Isdel;
    }

    public void setIsdel(String value) {
        this.Isdel = value;
    }
}
