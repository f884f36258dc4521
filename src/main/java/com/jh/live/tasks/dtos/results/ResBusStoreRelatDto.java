/*
 * Carries a success flag, message, code and two separate RelatiListDto lists, datas and data, all
 * through plain accessors.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

public class ResBusStoreRelatDto {
    private boolean IsSuccess;
    private String Message;
    private String Code;
    /**
     * datas and data are unrelated fields: setDatas never fills data or the reverse, so a reader
     * must check whichever list was filled, and either may be null.
     */
    private List<RelatiListDto> datas;
    private List<RelatiListDto> data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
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

    public void setCode(String code) {
        Code = code;
    }

    public List<RelatiListDto> getData() {
        return data;
    }

    public void setData(List<RelatiListDto> data) {
        this.data = data;
    }
}
