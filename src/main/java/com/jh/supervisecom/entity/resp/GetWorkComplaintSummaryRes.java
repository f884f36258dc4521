/*
 * Carries one page of a store's complaint summaries together with a success flag and a message. It
 * has the same fields as the user's summary reply but is a separate type. The accessors only store
 * and return values, so every field is null, or false for the flag, until set.
 */
package com.jh.supervisecom.entity.resp;

import java.util.List;

/**
 * One page of a store's complaints.
 */
public class GetWorkComplaintSummaryRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; only the rows of one page.
     */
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
         * Identifier of the complaint as text.
         */
        private String Id;
        private String Title;
        /**
         * The time stays the String that was sent and is never parsed here.
         */
        private String ComplaintTime;
        /**
         * One picture reference as a String.
         */
        private String Img;
        private String StoreName;
        /**
         * State of handling as a String code.
         */
        private String WorkStatus;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getComplaintTime() {
            return ComplaintTime;
        }

        public void setComplaintTime(String complaintTime) {
            this.ComplaintTime = complaintTime;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            this.Img = img;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            this.StoreName = storeName;
        }

        public String getWorkStatus() {
            return WorkStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.WorkStatus = workStatus;
        }
    }
}
