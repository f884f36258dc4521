/*
 * Wraps a single ReqGetStoreOnLineTimesSubDto under the property storeOnLineDto, so the store
 * identifiers sit one level down in the request.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetStoreOnLineTimesDto implements Serializable {
    private ReqGetStoreOnLineTimesSubDto storeOnLineDto;

    public ReqGetStoreOnLineTimesSubDto getStoreOnLineDto() {
        return storeOnLineDto;
    }

    public void setStoreOnLineDto(ReqGetStoreOnLineTimesSubDto storeOnLineDto) {
        this.storeOnLineDto = storeOnLineDto;
    }
}
