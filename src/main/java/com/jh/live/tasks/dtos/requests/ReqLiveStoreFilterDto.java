/*
 * Wraps one ReqLiveStoreFilterSubDto under property getStoreFilterInfosSearchDTO, giving accessors
 * with a doubled get prefix. The search fields live in the nested object.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreFilterDto implements Serializable {
    private ReqLiveStoreFilterSubDto getStoreFilterInfosSearchDTO;

    public ReqLiveStoreFilterSubDto getGetStoreFilterInfosSearchDTO() {
        return getStoreFilterInfosSearchDTO;
    }

    public void setGetStoreFilterInfosSearchDTO(ReqLiveStoreFilterSubDto getStoreFilterInfosSearchDTO) {
        this.getStoreFilterInfosSearchDTO = getStoreFilterInfosSearchDTO;
    }
}
