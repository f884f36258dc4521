/*
 * Holds the reply with one store's index and integral figures: a success flag, a message and a
 * single StoreSignInfo object.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.autoconfigcomponent.network.bean.StoreSignInfo;

/**
 * A store's index and integral figures for the profile header.
 */
public class ResponseStoreSignInfo {
    private boolean IsSuccess;
    private String Message;
    /**
     * Data is one object, not a list, and it stays null until set.
     */
    private StoreSignInfo Data;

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

    public StoreSignInfo getData() {
        return Data;
    }

    public void setData(StoreSignInfo data) {
        this.Data = data;
    }
}
