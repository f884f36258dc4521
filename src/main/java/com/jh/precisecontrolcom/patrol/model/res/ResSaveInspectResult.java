/*
 * Carries only a success flag and a message back from saving an outcome; an object never set
 * reports false and a null message.
 */
package com.jh.precisecontrolcom.patrol.model.res;

/**
 * Result of recording a patrol's outcome.
 */
public class ResSaveInspectResult {
    private boolean IsSuccess;
    private String Message;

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
}
