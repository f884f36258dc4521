package com.pelmedor.shortvideo.videopublish;

import java.util.List;

/** One page of activities. */
public class SquareActivityResponse {

    private boolean IsSuccess;
    private String Message;
    private List<ActivityInfoBean> Data;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ActivityInfoBean> getData() {
        return Data;
    }

    public void setData(List<ActivityInfoBean> data) {
        Data = data;
    }
}
