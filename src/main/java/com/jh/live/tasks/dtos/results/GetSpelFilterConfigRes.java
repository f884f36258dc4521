package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class GetSpelFilterConfigRes implements Serializable {
    private List<DataBean> Data;
    private boolean IsSuccess;
    private String Message;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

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

    public static class DataBean implements Serializable {

    }
}
