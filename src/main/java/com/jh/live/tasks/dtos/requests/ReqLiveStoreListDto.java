/*
 * Wraps one ReqLiveStoreListSubDto under property storeListSearchDTO. The paging, search and
 * location fields all sit in that nested object.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreListDto implements Serializable {
    private ReqLiveStoreListSubDto storeListSearchDTO;

    public ReqLiveStoreListSubDto getStoreListSearchDTO() {
        return storeListSearchDTO;
    }

    public void setStoreListSearchDTO(ReqLiveStoreListSubDto storeListSearchDTO) {
        this.storeListSearchDTO = storeListSearchDTO;
    }
}
