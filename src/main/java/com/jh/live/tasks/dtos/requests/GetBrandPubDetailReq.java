/*
 * Serializable request for the detail of one brandPubId entry, paged by pageIndex and pageSize.
 * Both are ints and default to 0 if never set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class GetBrandPubDetailReq implements Serializable {
    private String brandPubId;
    private int pageIndex;
    private int pageSize;

    public String getBrandPubId() {
        return brandPubId;
    }

    public void setBrandPubId(String brandPubId) {
        this.brandPubId = brandPubId;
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
