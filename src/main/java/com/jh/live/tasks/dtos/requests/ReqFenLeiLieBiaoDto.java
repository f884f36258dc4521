/*
 * Wraps a ReqFenLeiLieBiaoSubDto in the field getLiveCategorysNewDTO, so its accessors carry a
 * doubled get prefix; null until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqFenLeiLieBiaoDto implements Serializable {
    private ReqFenLeiLieBiaoSubDto getLiveCategorysNewDTO;

    public ReqFenLeiLieBiaoSubDto getGetLiveCategorysNewDTO() {
        return getLiveCategorysNewDTO;
    }

    public void setGetLiveCategorysNewDTO(ReqFenLeiLieBiaoSubDto getLiveCategorysNewDTO) {
        this.getLiveCategorysNewDTO = getLiveCategorysNewDTO;
    }
}
