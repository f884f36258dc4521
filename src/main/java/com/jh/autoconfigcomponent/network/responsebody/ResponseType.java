/*
 * Holds the server's reply for the statistic cards of a type section: a success flag, a message
 * and the card data. Each value is read and written through a plain getter and setter, with no
 * checks.
 */
package com.jh.autoconfigcomponent.network.responsebody;

/**
 * The statistic cards of a type section.
 */
public class ResponseType {
    private boolean IsSuccess;
    private String Message;
    private ResponseTypeData Data;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public ResponseTypeData getData() {
        return Data;
    }

    public void setData(ResponseTypeData data) {
        this.Data = data;
    }
}
