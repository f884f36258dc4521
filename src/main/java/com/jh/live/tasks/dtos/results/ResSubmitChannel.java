package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResSubmitChannel implements Serializable {
    private String isSuccess;
    private String message;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
