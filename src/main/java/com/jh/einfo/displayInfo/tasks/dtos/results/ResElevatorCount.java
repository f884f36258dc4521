/*
 * Carries a reply with a success flag, a message, and three elevator counts for a list. isSuccess
 * and isIsSuccess read the same flag. Every count is a primitive int that reads 0 until it is set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** Elevator counts of a list: all, normal, with alarms. */
public class ResElevatorCount {
    private boolean IsSuccess;
    private String Message;
    /**
     * Nothing here ties TotalCount to SucCount plus ErrorCount. Each count is stored as given, so
     * a reply with TotalCount 5, SucCount 3 and ErrorCount 1 is kept as is, without any
     * correction.
     */
    private int TotalCount;
    private int SucCount;
    private int ErrorCount;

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

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    public int getSucCount() {
        return SucCount;
    }

    public void setSucCount(int sucCount) {
        this.SucCount = sucCount;
    }

    public int getErrorCount() {
        return ErrorCount;
    }

    public void setErrorCount(int errorCount) {
        this.ErrorCount = errorCount;
    }

}
