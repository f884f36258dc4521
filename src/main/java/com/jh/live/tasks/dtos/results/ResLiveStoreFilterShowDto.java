package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResLiveStoreFilterShowDto implements Serializable {
    private String data;
    private boolean success;
    private String message;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
