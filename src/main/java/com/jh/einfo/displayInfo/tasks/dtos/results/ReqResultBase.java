/*
 * Holds the success flag and message of a plain reply. isSuccess and isIsSuccess are two names for
 * one field, and an unset flag reads false.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** The plain reply of the supplier services. */
public class ReqResultBase {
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
