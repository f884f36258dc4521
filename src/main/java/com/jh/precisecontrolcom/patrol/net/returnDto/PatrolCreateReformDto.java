package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.io.Serializable;

/**
 * Base reply of the patrol task endpoints: IsSuccess, Message, Code and a plain Data string
 * (e.g. the id of a created record). Lists extend it with their Content.
 */
public class PatrolCreateReformDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean IsSuccess;
    private String Message;
    private String Data;
    private int Code;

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

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        this.Code = code;
    }
}
