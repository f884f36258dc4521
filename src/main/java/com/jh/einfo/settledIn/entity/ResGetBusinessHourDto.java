package com.jh.einfo.settledIn.entity;

import java.util.ArrayList;
import java.util.List;

/** The business-hours ranges of a store; each comes with its text ("08:00-12:00"). */
public class ResGetBusinessHourDto {
    private boolean IsSuccess;
    private String Message;
    private List<OpenTime> TimeList;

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

    /** The ranges as texts, in the order the server gave them (null when it gave none). */
    public List<String> getTimeList() {
        if (TimeList == null) {
            return null;
        }
        List<String> times = new ArrayList<String>();
        for (OpenTime time : TimeList) {
            if (time != null && time.TimeInfo != null) {
                times.add(time.TimeInfo);
            }
        }
        return times;
    }

    /** One range of a store's business hours. */
    public static class OpenTime {
        private String TimeInfo;

        public String getTimeInfo() {
            return TimeInfo;
        }
    }
}
