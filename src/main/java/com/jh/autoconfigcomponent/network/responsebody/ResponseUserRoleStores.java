/*
 * Holds the reply that lists the signed-in user's roles and stores: a success flag, a message and
 * one bean with the role and store data. Each value is read and written through a plain getter and
 * setter.
 */
package com.jh.autoconfigcomponent.network.responsebody;

/**
 * The signed-in user's roles (with their templates) and stores.
 */
public class ResponseUserRoleStores {
    private boolean IsSuccess;
    private String Message;
    private ResponseUserRoleStoresBean Data;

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

    public ResponseUserRoleStoresBean getData() {
        return Data;
    }

    public void setData(ResponseUserRoleStoresBean data) {
        this.Data = data;
    }
}
