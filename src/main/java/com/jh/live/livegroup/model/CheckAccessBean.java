/*
 * Holds the result of an access check: a success flag, a message and one string of data.
 */
package com.jh.live.livegroup.model;

/**
 * 功能权限检查的结果：不允许时Data为提示图片地址
 */
public class CheckAccessBean {

    private boolean IsSuccess;
    private String Message;
    /**
     * This is only a string, so read IsSuccess first to know whether it holds the denial picture
     * address.
     */
    private String Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
