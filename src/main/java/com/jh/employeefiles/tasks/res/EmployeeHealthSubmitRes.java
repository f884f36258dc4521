/*
 * Holds a reply that carries only a success flag and a message; isIsSuccess and getIsSuccess both
 * read the same IsSuccess field.
 */
package com.jh.employeefiles.tasks.res;

public class EmployeeHealthSubmitRes {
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
    public boolean getIsSuccess() {
        return IsSuccess;
    }
}
