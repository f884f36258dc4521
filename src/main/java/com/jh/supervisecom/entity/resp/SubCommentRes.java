/*
 * Holds nothing but a success flag and a message, both plain fields with no checks; the flag reads
 * false and the message null until set.
 */
package com.jh.supervisecom.entity.resp;

/**
 * Reply to the user's evaluation of a handled complaint.
 */
public class SubCommentRes {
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
}
