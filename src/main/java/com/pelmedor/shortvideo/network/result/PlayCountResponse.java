/*
 * Holds the result of a play-count call: a success flag and a message, each stored and returned
 * unchanged by plain accessors.
 */
package com.pelmedor.shortvideo.network.result;

/** Answer to counting one play of a video. */
public class PlayCountResponse {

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
