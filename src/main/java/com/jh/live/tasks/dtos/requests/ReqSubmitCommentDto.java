/*
 * Wraps one ReqSubmitCommentContentDto under property commentDTO, which holds the comment text,
 * ratings and images.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqSubmitCommentDto implements Serializable {
    private ReqSubmitCommentContentDto commentDTO;

    public ReqSubmitCommentContentDto getCommentDTO() {
        return commentDTO;
    }

    public void setCommentDTO(ReqSubmitCommentContentDto commentDTO) {
        this.commentDTO = commentDTO;
    }
}
