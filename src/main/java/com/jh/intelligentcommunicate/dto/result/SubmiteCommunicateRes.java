/*
 * Wraps the reply to confirming a received notice: a success flag and a message.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * Reply to confirming a received notice.
 */
public class SubmiteCommunicateRes {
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
    /**
     * Returns the same field as isIsSuccess, so both getters always give the same value.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }
}
