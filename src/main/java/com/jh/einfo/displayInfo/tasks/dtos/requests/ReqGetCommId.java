/*
 * Request body carrying only a StoreId; any other request fields come from BaseDto.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import com.jh.einfo.settledIn.net.BaseDto;

public class ReqGetCommId extends BaseDto {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

}
