/*
 * Holds the outcome of a delete call as a success flag and a message, which plain accessors store
 * and return unchanged.
 */
package com.pelmedor.shortvideo.videopublish;

/** Answer to deleting an activity. */
public class ActivityDeleteResponse {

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
