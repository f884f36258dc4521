/*
 * Reply to the SIP access request: a success flag, a message, and the access details as a list of
 * name/value pairs.
 */
package com.jh.live.storeenter.dto.resp;

import java.util.List;

/**
 * 国标设备的接入信息
 */
public class AddGloableCameraInfoRes {
    private boolean IsSuccess;
    private String Message;
    private List<SipCameraInfo> SipInfo;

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

    public List<SipCameraInfo> getSipInfo() {
        return SipInfo;
    }

    public void setSipInfo(List<SipCameraInfo> sipInfo) {
        this.SipInfo = sipInfo;
    }
    /**
     * Reads the same IsSuccess field as isIsSuccess, so both always return the same value.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    /**
     * Each entry is one named setting. Because this is a list rather than a map, finding a setting
     * by KeyName means scanning the list, and a repeated name is not merged.
     */
    public static class SipCameraInfo {
        private String KeyName;
        private String KeyValue;

        public String getKeyName() {
            return KeyName;
        }

        public void setKeyName(String keyName) {
            this.KeyName = keyName;
        }

        public String getKeyValue() {
            return KeyValue;
        }

        public void setKeyValue(String keyValue) {
            this.KeyValue = keyValue;
        }
    }
}
