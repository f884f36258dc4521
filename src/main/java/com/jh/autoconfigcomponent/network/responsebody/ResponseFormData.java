/*
 * Holds the reply with a form's saved values: a success flag, a code, a message and Data, a JSON
 * string that the reader must parse itself.
 */
package com.jh.autoconfigcomponent.network.responsebody;

/**
 * The saved values of a form, as a JSON text with business_data.
 */
public class ResponseFormData {
    private boolean IsSuccess;
    private int Code;
    private String Message;
    private String Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        this.Code = code;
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
    /**
     * Returns the same IsSuccess field as isIsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
