/*
 * Reply envelope of a success flag, a message and the list of cells. Data is null until set and is
 * stored as given, so a reader must allow for a null list.
 */
package com.jh.live.ninthplace.model;

import java.util.List;

/**
 * 门店九宫格配置的回复
 */
public class NinePlaceDto {
    private boolean IsSuccess;
    private String Message;
    private List<NinePlace> Data;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<NinePlace> getData() {
        return Data;
    }

    public void setData(List<NinePlace> data) {
        this.Data = data;
    }
}
