/*
 * Wrapper of the pin request: the pin or unpin order is carried under SetCommentTopDTO as a
 * ReqLiveCommentTopSubDto.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Pins or unpins a comment. */
public class ReqLiveCommentTopDto {
    private ReqLiveCommentTopSubDto SetCommentTopDTO;

    public ReqLiveCommentTopSubDto getSetCommentTopDTO() {
        return SetCommentTopDTO;
    }

    public void setSetCommentTopDTO(ReqLiveCommentTopSubDto setCommentTopDTO) {
        this.SetCommentTopDTO = setCommentTopDTO;
    }

}
