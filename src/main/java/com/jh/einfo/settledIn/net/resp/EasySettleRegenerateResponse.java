/*
 * Holds only the outcome of a reply, a success flag and a message, with no data part; isIsSuccess
 * and isSuccess both read the one flag, which is false until set.
 */
package com.jh.einfo.settledIn.net.resp;

/** Reply of creating a quick application's store again. */
public class EasySettleRegenerateResponse {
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
