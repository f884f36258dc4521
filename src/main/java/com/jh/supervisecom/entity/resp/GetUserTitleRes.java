/*
 * Holds the success flag, the message and a list of state keys with their labels for the signed-in
 * user's complaints. It is the same shape as the store's title reply but a separate type, with
 * plain accessors and null references until set.
 */
package com.jh.supervisecom.entity.resp;

import java.util.List;

/**
 * Counts of the user's complaints by state (Type), for the tab titles.
 */
public class GetUserTitleRes {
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public static class DataBean {
        /**
         * State key as a String, matched to the Text label beside it.
         */
        private String Type;
        private String Text;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            this.Text = text;
        }
    }
}
