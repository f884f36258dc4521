/*
 * Carries the check-item task id, the result as text and as a number, and the acting user for a
 * state change. Each field is stored and returned unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * Sets the result of one check item of a store's self-inspection (Status text, StatusValue 1 passed, 2 failed).
 */
public class ReqExamineState {
    private String OptionTaskId;
    private String Status;
    /**
     * An unset StatusValue reads as 0, which is neither of the two documented values. Status and
     * StatusValue are set separately, and nothing here keeps them in step.
     */
    private int StatusValue;
    private String UserId;

    public String getOptionTaskId() {
        return OptionTaskId;
    }

    public void setOptionTaskId(String optionTaskId) {
        this.OptionTaskId = optionTaskId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public int getStatusValue() {
        return StatusValue;
    }

    public void setStatusValue(int statusValue) {
        this.StatusValue = statusValue;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
