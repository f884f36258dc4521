/*
 * Response for a store's points and sign-in switches, where the success flag and message wrap a
 * DataBean holding two int flags.
 */
package com.jh.live.livegroup.model;

/**
 * 门店是否开通积分（IsPay 为1时显示积分入口）、签到
 */
public class GetStoreIsWithPointsModel {
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null if never set, so check it before reading the flags.
     */
    private DataBean Data;

    public boolean getIsSuccess() {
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean {
        /**
         * These are int flags, not booleans, and an unset field is 0. Per the class note, 1 is the
         * value that shows the points entry.
         */
        private int IsPay;
        private int IsSign;

        public int getIsPay() {
            return IsPay;
        }

        public void setIsPay(int isPay) {
            this.IsPay = isPay;
        }

        public int getIsSign() {
            return IsSign;
        }

        public void setIsSign(int isSign) {
            this.IsSign = isSign;
        }
    }
}
