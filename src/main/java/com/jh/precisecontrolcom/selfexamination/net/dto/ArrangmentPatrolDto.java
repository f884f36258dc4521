/*
 * Reply bean that carries only an outcome flag and a message; isSuccess and isIsSuccess both read
 * the one IsSuccess field, and Message stays null until set.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

/**
 * Reply of lifting a store's risk: {IsSuccess, Message}.
 */
public class ArrangmentPatrolDto {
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
