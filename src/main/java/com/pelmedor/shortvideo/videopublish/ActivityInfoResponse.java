/*
 * Holds the outcome of the details call: a success flag, a message, and the activity's details in
 * Data, which stays null until set and so needs checking before use.
 */
package com.pelmedor.shortvideo.videopublish;

/** One activity's details. */
public class ActivityInfoResponse {

    private boolean IsSuccess;
    private String Message;
    private ActivityInfoBean Data;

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

    public ActivityInfoBean getData() {
        return Data;
    }

    public void setData(ActivityInfoBean data) {
        Data = data;
    }
}
