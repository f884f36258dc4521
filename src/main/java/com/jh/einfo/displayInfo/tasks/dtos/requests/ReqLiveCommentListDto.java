/*
 * Wraps one nested comment-list DTO and extends the BaseDto from the dtos package, not the
 * settledIn.net one.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import com.jh.einfo.displayInfo.tasks.dtos.BaseDto;

public class ReqLiveCommentListDto extends BaseDto {

    private ReqLiveCommentLisSubtDto getCommentListDTO;

    /**
     * The accessors say Dto while the field says DTO.
     */
    public ReqLiveCommentLisSubtDto getGetCommentListDto() {
        return getCommentListDTO;
    }

    public void setGetCommentListDto(ReqLiveCommentLisSubtDto getCommentListDto) {
        getCommentListDTO = getCommentListDto;
    }

}
