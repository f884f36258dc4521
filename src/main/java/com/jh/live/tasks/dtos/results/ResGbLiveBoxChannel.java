/*
 * Holds a channel list reply for a national-standard recorder: a success flag, a message and
 * Channel entries with number, name and device id. No field has a @SerializedName, so a
 * reflection-based reader such as Gson with default naming must see the exact capitalized keys
 * IsSuccess, Message and Data.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

/**
 * 国标硬盘录像机的通道
 */
public class ResGbLiveBoxChannel implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private List<Channel> Data;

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

    public List<Channel> getData() {
        return Data;
    }

    public void setData(List<Channel> data) {
        this.Data = data;
    }

    public static class Channel implements Serializable {
        /**
         * This is a string, unlike the int channel number of ResEZiveDeviceDataDto, so leading
         * zeros or non-digits survive.
         */
        private String ChannelNo;
        private String ChannelName;
        private String DeviceId;

        public String getChannelNo() {
            return ChannelNo;
        }

        public void setChannelNo(String channelNo) {
            this.ChannelNo = channelNo;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String channelName) {
            this.ChannelName = channelName;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public void setDeviceId(String deviceId) {
            this.DeviceId = deviceId;
        }
    }
}
