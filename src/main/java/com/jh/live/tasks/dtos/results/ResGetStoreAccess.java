/*
 * Holds whether a store has bought access: a success flag, a message and a DataBean with the
 * enable state and a fallback image.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 门店是否已购买接入
 */
public class ResGetStoreAccess {

    private boolean IsSuccess;
    private String Message;
    /**
     * This is null when the reply has no Data object, so check it before reading IsEnable.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * 购买信息：IsEnable为1表示已开通；未开通时显示ImageUrl
     */
    public static class DataBean {

        /**
         * This is an int, so an absent value reads 0. By the rule above, 0 means not enabled, and
         * ImageUrl is shown.
         */
        private int IsEnable;
        private String ImageUrl;

        public int getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(int IsEnable) {
            this.IsEnable = IsEnable;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
