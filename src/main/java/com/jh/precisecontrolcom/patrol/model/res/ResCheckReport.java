/*
 * Holds the reply of the notice calls: a success flag, a message, a CheckReportInfo and a string
 * payload. The fields are set and returned unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import com.jh.precisecontrolcom.patrol.model.CheckReportInfo;

/**
 * The inspection notice (Content) and its id or the copied text (Data).
 */
public class ResCheckReport {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content stays null until setContent is called.
     */
    private CheckReportInfo Content;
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

    public CheckReportInfo getContent() {
        return Content;
    }

    public void setContent(CheckReportInfo content) {
        this.Content = content;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
    /**
     * Returns the same IsSuccess field as isIsSuccess, so either getter gives the same answer.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
