package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks which comments of a list the user has praised. */
public class ReqCommentPraiseStatusDto {
    private ReqCommentPraiseStatusSubDto GreateStoreCommentDTO;

    public ReqCommentPraiseStatusSubDto getGreateStoreCommentDTO() {
        return GreateStoreCommentDTO;
    }

    public void setGreateStoreCommentDTO(ReqCommentPraiseStatusSubDto greateStoreCommentDTO) {
        this.GreateStoreCommentDTO = greateStoreCommentDTO;
    }

}
