package com.jh.einfo.settledIn.entity;

import java.util.List;

/** The business-hours ranges of a store, as "08:00-12:00". */
public class ResGetBusinessHourDto {
    private boolean IsSuccess;
    private String Message;
    private List<String> TimeList;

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

    public List<String> getTimeList() {
        return TimeList;
    }

    public void setTimeList(List<String> timeList) {
        this.TimeList = timeList;
    }

}
