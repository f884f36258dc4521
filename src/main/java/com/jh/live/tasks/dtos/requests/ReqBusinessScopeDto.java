package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

/**
 * Names the unit (store) whose business scope is asked for.
 */
public class ReqBusinessScopeDto implements Serializable {
    private String storeId;

    public ReqBusinessScopeDto(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
