/*
 * Holds the success flag and message of the answer; IsSuccess reads false until set, so a result
 * never filled in reads as failed.
 */
package com.pelmedor.shortvideo.network.result;

/** Answer to deleting a video. */
public class DeleteVideoResult {

    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
