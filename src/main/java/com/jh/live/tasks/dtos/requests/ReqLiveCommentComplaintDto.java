/*
 * Wraps one ReqLiveCommentComplaintSubDto as property setComplaintDTO, which is why the accessors
 * read getSetComplaintDTO and setSetComplaintDTO. The payload sits one level down.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveCommentComplaintDto implements Serializable {
    private ReqLiveCommentComplaintSubDto setComplaintDTO;

    public ReqLiveCommentComplaintSubDto getSetComplaintDTO() {
        return setComplaintDTO;
    }

    public void setSetComplaintDTO(ReqLiveCommentComplaintSubDto setComplaintDTO) {
        this.setComplaintDTO = setComplaintDTO;
    }
}
