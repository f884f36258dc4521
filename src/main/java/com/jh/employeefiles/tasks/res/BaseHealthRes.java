package com.jh.employeefiles.tasks.res;

/**
 * Reply of the health certificate service: success, message, a code (e.g. the value of a switch) and a detail text.
 */
public class BaseHealthRes {
    private boolean IsSuccess;
    private String Message;
    private String Code;
    private String Detail;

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

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        this.Detail = detail;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
