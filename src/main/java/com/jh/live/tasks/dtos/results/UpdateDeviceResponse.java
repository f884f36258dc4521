/*
 * Reply with a success flag, a message and a code string, each stored and returned unchanged. The
 * flag starts false and the strings start null.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 晨检仪改名、删除的回复
 */
public class UpdateDeviceResponse {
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
}
