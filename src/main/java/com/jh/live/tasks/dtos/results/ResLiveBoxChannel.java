/*
 * Holds a live box channel list reply: a success flag, a message, a total count and one Data entry
 * per channel with its number, name and binding state. The fields carry no @SerializedName, so a
 * Gson reader with default naming matches the capitalized keys exactly.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

/**
 * 直播盒子（DVR）的通道
 */
public class ResLiveBoxChannel implements Serializable {

    private boolean IsSuccess;
    private String Message;
    /**
     * This is a string, so it must be parsed before use as a number.
     */
    private String TotalCount;
    /**
     * The field and the nested class are both named Data. Java keeps type and variable names
     * apart, so List<Data> here means the nested class.
     */
    private List<Data> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * 一个通道
     */
    public static class Data implements Serializable {
        private String ChannelNo;
        private String ChannelName;
        private int IsBind;

        public String getChannelNo() {
            return ChannelNo;
        }

        public void setChannelNo(String channelNo) {
            ChannelNo = channelNo;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String channelName) {
            ChannelName = channelName;
        }

        /** 1 表示这个通道已绑定到门店 */
        public int getIsBind() {
            return IsBind;
        }

        public void setIsBind(int isBind) {
            IsBind = isBind;
        }
    }
}
