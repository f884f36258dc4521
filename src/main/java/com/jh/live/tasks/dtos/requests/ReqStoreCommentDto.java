/*
 * Wraps one ReqStoreCommentContentDto under property initCommentDTO; the identifiers are read from
 * that nested object.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqStoreCommentDto implements Serializable {
    private ReqStoreCommentContentDto initCommentDTO;

    public ReqStoreCommentContentDto getInitCommentDTO() {
        return initCommentDTO;
    }

    public void setInitCommentDTO(ReqStoreCommentContentDto initCommentDTO) {
        this.initCommentDTO = initCommentDTO;
    }
}
