/*
 * BatchDeletingEmployeeServiceProcessing treats a null parse or IsSuccess false as failure, and
 * uses Message as the error text or as the success toast.
 */
package com.jh.orgManage.serviceProcessing.model;

/**
 * Result of adding, saving or deleting employees.
 */
public class ReturnDto {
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
