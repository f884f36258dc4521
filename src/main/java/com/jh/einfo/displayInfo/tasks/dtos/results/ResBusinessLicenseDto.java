/*
 * Holds the success flag and message returned after an application is sent for review. isSuccess
 * and isIsSuccess both read the same field.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** Reply of sending an application for review. */
public class ResBusinessLicenseDto {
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
