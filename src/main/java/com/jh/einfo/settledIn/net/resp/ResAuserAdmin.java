/*
 * Reads only a success flag and a message, with isIsSuccess and isSuccess as two names for the
 * same flag, which is false until set.
 */
package com.jh.einfo.settledIn.net.resp;

/** Reply of claiming a store as its administrator. */
public class ResAuserAdmin {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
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
