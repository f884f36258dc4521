package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

/**
 * Names the unit (store) whose company (elevator unit) information is asked for.
 */
public class ReqEntityCompanyInfoDto implements Serializable {
    private String storeId;

    public ReqEntityCompanyInfoDto(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
