/*
 * Serializable request for a page of brand pub entries of one store, narrowed by a type string.
 * pageIndex and pageSize are ints defaulting to 0; storeId and type stay null until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class GetStoreBrandPubReq implements Serializable {
    private String storeId;
    private int pageIndex;
    private int pageSize;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
