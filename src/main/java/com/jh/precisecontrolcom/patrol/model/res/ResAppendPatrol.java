/*
 * Holds the reply to appending a patrol: a success flag, a message and a string payload, each set
 * and read back unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.res;

/**
 * Result of adding a patrol sub-task or stores to a task.
 */
public class ResAppendPatrol {
    private boolean IsSuccess;
    private String Message;
    private String Data;

    /**
     * IsSuccess reads false until setIsSuccess runs.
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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
}
