/*
 * Wraps one ReqLiveDetailSubDto under property getLiveDetailNewDTO, so its accessors carry a
 * doubled get prefix.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveDetailDto implements Serializable {
    private ReqLiveDetailSubDto getLiveDetailNewDTO;

    public ReqLiveDetailSubDto getGetLiveDetailNewDTO() {
        return getLiveDetailNewDTO;
    }

    public void setGetLiveDetailNewDTO(ReqLiveDetailSubDto getLiveDetailNewDTO) {
        this.getLiveDetailNewDTO = getLiveDetailNewDTO;
    }
}
