/*
 * Read by FluoriteLiveUtils.getLiveToken, which checks isIsSuccess and then hands getData to the
 * success callback or getMessage to the failure callback.
 */
package com.jh.liveinterface.verification;

import java.io.Serializable;

/**
 * Reply of the fluorite (EZVIZ) play-address request: IsSuccess, Message and the address in Data.
 */
public class ResFluoritePlayUrlDto implements Serializable {
    private boolean IsSuccess;
    private String Message;
    /**
     * May be null even when IsSuccess is true; FluoriteLiveUtils passes it on unchanged, and its
     * callback documents that case as an expired live.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Holds the RTMP and HLS addresses and an expiry time, all as Strings.
     */
    public static class DataBean implements Serializable {
        private String rtmp;
        private String hls;
        /**
         * Kept as text; nothing here parses it or compares it with the clock.
         */
        private String expireTime;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        public String getHls() {
            return hls;
        }

        public void setHls(String hls) {
            this.hls = hls;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }
}
