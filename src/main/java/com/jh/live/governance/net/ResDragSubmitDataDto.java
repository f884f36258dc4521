/*
 * Response to submitting a review result: a success flag, a message, a Code string and a Data
 * string, all held without checks.
 */
package com.jh.live.governance.net;

/**
 * 提交审核结果的回复
 */
public class ResDragSubmitDataDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Code and Data are both plain strings that this class does not interpret.
     */
    private String Code;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
}
