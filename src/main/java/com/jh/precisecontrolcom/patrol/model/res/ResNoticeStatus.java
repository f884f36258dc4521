/*
 * Wraps a yes or no answer in the same success and message envelope as the other replies; Data and
 * IsSuccess both default to false, so an object never set answers no and reports failure.
 */
package com.jh.precisecontrolcom.patrol.model.res;

/**
 * Data: whether the patrol already has an inspection notice.
 */
public class ResNoticeStatus {
    private boolean IsSuccess;
    private String Message;
    private boolean Data;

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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        this.Data = data;
    }
}
