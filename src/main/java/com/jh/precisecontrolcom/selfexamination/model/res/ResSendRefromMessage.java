package com.jh.precisecontrolcom.selfexamination.model.res;

/**
 * Reply of reminding a store of its rectification sheet: {IsSuccess, Message}.
 */
public class ResSendRefromMessage {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
