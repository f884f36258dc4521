/*
 * Wraps a ReqComplaintRecordSubDto in the field getComplaintListDTO. Its accessors therefore read
 * getGetComplaintListDTO and setGetComplaintListDTO. The field is null until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqComplaintRecordDto implements Serializable {
    private ReqComplaintRecordSubDto getComplaintListDTO;

    public ReqComplaintRecordSubDto getGetComplaintListDTO() {
        return getComplaintListDTO;
    }

    public void setGetComplaintListDTO(ReqComplaintRecordSubDto getComplaintListDTO) {
        this.getComplaintListDTO = getComplaintListDTO;
    }
}
