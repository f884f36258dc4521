/*
 * Holds the result of binding a device: a success flag, a message and a code, each set and read
 * unchanged.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 绑定晨检仪的回复
 */
public class BindDeviceResponse {
    private boolean IsSuccess;
    private String Message;
    private String Code;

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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }
    /**
     * Returns the same IsSuccess field as isIsSuccess, so the two readers always agree.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
