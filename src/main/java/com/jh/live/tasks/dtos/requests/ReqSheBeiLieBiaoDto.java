/*
 * Wraps one ReqSheBeiLieBiaoSubDto under property getLiveSourcesNewDTO, so its getter and setter
 * carry a doubled get prefix.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqSheBeiLieBiaoDto implements Serializable {
    private ReqSheBeiLieBiaoSubDto getLiveSourcesNewDTO;

    public ReqSheBeiLieBiaoSubDto getGetLiveSourcesNewDTO() {
        return getLiveSourcesNewDTO;
    }

    public void setGetLiveSourcesNewDTO(ReqSheBeiLieBiaoSubDto getLiveSourcesNewDTO) {
        this.getLiveSourcesNewDTO = getLiveSourcesNewDTO;
    }
}
