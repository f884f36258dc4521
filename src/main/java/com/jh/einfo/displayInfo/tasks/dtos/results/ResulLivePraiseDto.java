/*
 * Holds the success flag and message of a plain comment-service reply. isSuccess and isIsSuccess
 * are two names for one field, which reads false until set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** Plain reply of the comment services. */
public class ResulLivePraiseDto {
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
