/*
 * Response carrying a list of DistrictInfoDto district entries with a status code, success flag
 * and message, on top of BaseDto, all through plain accessors.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.displayInfo.tasks.dtos.results.DistrictInfoDto;
import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ResDistrictInfoDto extends BaseDto {
    private String Code;
    /**
     * Primitive boolean exposed as isIsSuccess, so it reads false when the response never set it.
     */
    private boolean IsSuccess;
    private List<DistrictInfoDto> infos;
    private String Message;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public List<DistrictInfoDto> getInfos() {
        return infos;
    }

    public void setInfos(List<DistrictInfoDto> infos) {
        this.infos = infos;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
