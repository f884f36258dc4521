/*
 * Holds the reply for sharing a document: a success flag, a message and two strings. Content and
 * Data are both plain Strings, so mixing them up still compiles. The fields are returned
 * unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.res;

/**
 * Address of a shareable document (Content) and its id (Data).
 */
public class ResCheckReportShare {
    private boolean IsSuccess;
    private String Message;
    private String Content;
    private String Data;

    /**
     * IsSuccess reads false until it is set.
     */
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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
}
