/*
 * Holds the reply telling which settle-in styles the app offers, as two int flags next to the
 * success flag and message. As the class comment puts it, a value of 1 turns a style on.
 */
package com.jh.einfo.settledIn.net.resp;

/** The settle-in styles an app offers: Simple 1 = quick form, OperMore 1 = several operate types. */
public class SettleTypeResponse {
    private boolean IsSuccess;
    private String Message;
    /**
     * An int field starts at 0, so a flag that is never set reads as 0, not 1.
     */
    private int Simple;
    private int OperMore;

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

    public int getSimple() {
        return Simple;
    }

    public void setSimple(int simple) {
        this.Simple = simple;
    }

    public int getOperMore() {
        return OperMore;
    }

    public void setOperMore(int operMore) {
        this.OperMore = operMore;
    }

}
