/*
 * Wrapper of a comment reply request: the reply itself is carried under AnswerDTO as a
 * ReqLiveCommentReplySubDto.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Replies to a comment. */
public class ReqLiveCommentReplyDto {
    private ReqLiveCommentReplySubDto AnswerDTO;

    public ReqLiveCommentReplySubDto getAnswerDTO() {
        return AnswerDTO;
    }

    public void setAnswerDTO(ReqLiveCommentReplySubDto answerDTO) {
        this.AnswerDTO = answerDTO;
    }

}
