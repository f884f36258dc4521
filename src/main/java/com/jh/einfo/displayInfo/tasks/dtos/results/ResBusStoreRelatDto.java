/*
 * Holds a status result (success flag, message and code) plus two lists of RelatiListDto named
 * data and datas. Unlike the other response classes here, it does not extend BaseDto.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import java.util.List;

public class ResBusStoreRelatDto {

    private boolean IsSuccess;
    private String Message;
    private String Code;
    /**
     * data and datas are separate fields with separate accessors. Setting one never touches the
     * other, and each stays null until set.
     */
    private List<RelatiListDto> data;
    private List<RelatiListDto> datas;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<RelatiListDto> getDatas() {
        return datas;
    }

    public void setDatas(List<RelatiListDto> datas) {
        this.datas = datas;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public List<RelatiListDto> getData() {
        return data;
    }

    public void setData(List<RelatiListDto> data) {
        this.data = data;
    }
}
