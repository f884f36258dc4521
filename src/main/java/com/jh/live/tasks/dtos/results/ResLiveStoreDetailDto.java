/*
 * Holds a store's profile reply: a success flag and message, plus three strings for the
 * description, the business hours and the panorama address.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 门店资料：简介、营业时间、全景地址
 */
public class ResLiveStoreDetailDto {
    private boolean IsSuccess;
    private String Message;
    private String StoreDes;
    /**
     * The hours are one free-text string, and nothing here splits or parses them.
     */
    private String BusinessHours;
    /**
     * This keeps the key spelling Evelyn720Url, which must match the JSON as written.
     */
    private String Evelyn720Url;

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

    public String getStoreDes() {
        return StoreDes;
    }

    public void setStoreDes(String storeDes) {
        this.StoreDes = storeDes;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.BusinessHours = businessHours;
    }

    public String getEvelyn720Url() {
        return Evelyn720Url;
    }

    public void setEvelyn720Url(String evelyn720Url) {
        this.Evelyn720Url = evelyn720Url;
    }
}
