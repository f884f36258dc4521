/*
 * Carries a success flag, message and code together with two separate RelatiListDto lists, data
 * and datas. Each list has its own accessors, so filling one leaves the other null.
 */
package com.jh.einfo.settledIn.entity;

import java.util.List;

public class ResBusStoreRelatDto {

    private boolean IsSuccess;
     private String Message;
    private String Code;
    /**
     * Both lists share one element type, so a reader must check whichever of data or datas the
     * producer filled.
     */
    private List<RelatiListDto> data;

    private List<RelatiListDto> datas;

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
