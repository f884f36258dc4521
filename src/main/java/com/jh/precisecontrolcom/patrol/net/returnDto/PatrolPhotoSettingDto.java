/*
 * A reply bean whose success flag can be read through two getters, with the photo settings object
 * held in Data.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

/**
 * Reply of the photo-rule settings query: IsSuccess, Message and the settings in Data.
 */
public class PatrolPhotoSettingDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null until set, so callers should read it only after checking the flag.
     */
    private PatrolPhotoSettingContent Data;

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

    public PatrolPhotoSettingContent getData() {
        return Data;
    }

    public void setData(PatrolPhotoSettingContent data) {
        this.Data = data;
    }

    /**
     * Reads the same IsSuccess field as isIsSuccess, so the two getters always agree.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
