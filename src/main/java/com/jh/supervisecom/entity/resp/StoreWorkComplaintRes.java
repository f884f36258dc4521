/*
 * Carries only a success flag and a message, with no data; the flag is false and the message null
 * until set.
 */
package com.jh.supervisecom.entity.resp;

/**
 * Reply to a store's answer to a complaint.
 */
public class StoreWorkComplaintRes {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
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
}
