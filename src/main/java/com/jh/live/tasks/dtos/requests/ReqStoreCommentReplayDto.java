/*
 * Wraps one ReqStoreCommentReplayContentDto under property commentDetailDTO, which carries the
 * comment id and paging for the request.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqStoreCommentReplayDto implements Serializable {
    private ReqStoreCommentReplayContentDto commentDetailDTO;

    public ReqStoreCommentReplayContentDto getCommentDetailDTO() {
        return commentDetailDTO;
    }

    public void setCommentDetailDTO(ReqStoreCommentReplayContentDto commentDetailDTO) {
        this.commentDetailDTO = commentDetailDTO;
    }
}
