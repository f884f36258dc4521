/*
 * Holds the outcome of a join call as a success flag and a message, each stored and returned
 * unchanged.
 */
package com.pelmedor.shortvideo.videopublish;

/** Answer to joining an activity. */
public class ActivityJoinResponse {

    private boolean IsSuccess;
    private String Message;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
