/*
 * Result of adding a business hour: a success flag and message, the store id, a time description,
 * and start and end times. Each hour and minute is kept as its own String, on top of whatever
 * BaseDto declares.
 */
package com.jh.einfo.settledIn.entity;

import com.jh.einfo.settledIn.net.BaseDto;

/**
 * 添加营业时间返回entity
 */
public class ResAddBusinessHourDto extends BaseDto {

    private boolean IsSuccess;
    private String Message;
    private String storeId;
    private String timeInfo;
    /**
     * Hours and minutes are separate text values, so a start time has to be rebuilt from beginHour
     * and beginMintu, and nothing here checks their range.
     */
    private String beginHour;
    private String beginMintu;
    private String endHour;
    private String endMintu;

    /**
     * Named isIsSuccess, so bean-style tools derive the property name isSuccess from it, while the
     * field behind it starts with a capital letter.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public String getBeginMintu() {
        return beginMintu;
    }

    public void setBeginMintu(String beginMintu) {
        this.beginMintu = beginMintu;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMintu() {
        return endMintu;
    }

    public void setEndMintu(String endMintu) {
        this.endMintu = endMintu;
    }
}
