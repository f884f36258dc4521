/*
 * Wraps one ReqLiveDetailByStoreIdSubDto under property getLiveDetailDTO, hence the doubled prefix
 * in getGetLiveDetailDTO and setGetLiveDetailDTO.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveDetailByStoreIdDto implements Serializable {
    private ReqLiveDetailByStoreIdSubDto getLiveDetailDTO;

    public ReqLiveDetailByStoreIdSubDto getGetLiveDetailDTO() {
        return getLiveDetailDTO;
    }

    public void setGetLiveDetailDTO(ReqLiveDetailByStoreIdSubDto getLiveDetailDTO) {
        this.getLiveDetailDTO = getLiveDetailDTO;
    }
}
