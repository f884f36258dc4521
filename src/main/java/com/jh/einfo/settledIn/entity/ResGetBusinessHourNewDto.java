package com.jh.einfo.settledIn.entity;

/** The business hours of an entity, as one text. */
public class ResGetBusinessHourNewDto {
    private boolean IsSuccess;
    private String Message;
    private BusinessHour Data;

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

    public BusinessHour getData() {
        return Data;
    }

    public void setData(BusinessHour data) {
        this.Data = data;
    }

    public static class BusinessHour {
        private String BusinessTime;

        public String getBusinessTime() {
            return BusinessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.BusinessTime = businessTime;
        }

    }

}
