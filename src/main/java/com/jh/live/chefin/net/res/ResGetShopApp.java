/*
 * Reply bean with a success flag, a message and a list of app id pairs. It only holds values, so
 * callers check the flag and the list themselves.
 */
package com.jh.live.chefin.net.res;

import java.util.List;

/**
 * 门店所属商城应用的回复
 */
public class ResGetShopApp {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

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

    /**
     * Returns the stored list as is; it is null until set, so check it before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * One entry pairing an AppId with its GroupAppId.
     */
    public static class DataBean {
        private String AppId;
        private String GroupAppId;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            this.AppId = appId;
        }

        public String getGroupAppId() {
            return GroupAppId;
        }

        public void setGroupAppId(String groupAppId) {
            this.GroupAppId = groupAppId;
        }
    }
}
