package com.jh.autoconfigcomponent.network.responsebody;

/**
 * An app setting value (for the to-do section: the first day inspections may be opened).
 */
public class ResAppConfig {
    private boolean IsSuccess;
    private String Message;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
}
