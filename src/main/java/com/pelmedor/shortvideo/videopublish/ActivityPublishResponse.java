/*
 * Holds the outcome of a publish call: a success flag, a message, and Data, a string stored as
 * given and null until set.
 */
package com.pelmedor.shortvideo.videopublish;

/** Answer to publishing an activity: Data is the new activity's id. */
public class ActivityPublishResponse {

    private boolean IsSuccess;
    private String Message;
    /**
     * The id is kept as text and is never parsed here.
     */
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
