package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.io.Serializable;

/**
 * Plain reply of the save/submit endpoints: IsSuccess, Message and a Data string (a share link or
 * the id of the saved record).
 */
public class PatrolBackBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean IsSuccess;
    private String Message;
    private String Data;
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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }
}
