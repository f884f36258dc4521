/*
 * Holds the success flag and message returned after an elevator is removed from a unit. isSuccess
 * and isIsSuccess read the same field.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** Reply of removing an elevator from a unit. */
public class ResRemoveElevator {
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
