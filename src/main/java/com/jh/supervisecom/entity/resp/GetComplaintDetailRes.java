/*
 * Response wrapper in which IsSuccess and Message report the call's outcome and Data holds the
 * complaint. DataBean carries both sides of a complaint. The complaint side holds the title, time,
 * sender, description and pictures. The store side holds the work deadline, answer, time, status
 * and pictures. Beyond getters and setters, the only special part is the @SerializedName on the
 * complaint pictures, which lets Gson fill that list from either of two JSON keys.
 */
package com.jh.supervisecom.entity.resp;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One complaint with the store's answer.
 */
public class GetComplaintDetailRes {
    /**
     * Stays false when the response omits it, as any unset boolean does.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Null when the response carries no Data object, so read it only after checking for that.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    /**
     * WorkStatus: "0" not handled, "1" handled, "2" overdue, "4" evaluated.
     */
    public static class DataBean {
        private String Id;
        private String Title;
        /**
         * The time fields are kept as the raw strings from the response; no date parsing happens
         * here.
         */
        private String ComplaintTime;
        private String FromAccount;
        private String ComplaintDescription;
        /**
         * Gson fills this list from ComplaintImgUrls or from ImgUrls and always writes
         * ComplaintImgUrls when serialising. If both keys appear, the one later in the JSON wins.
         */
        @SerializedName(value = "ComplaintImgUrls", alternate = {"ImgUrls"})
        private List<String> ComplaintImgUrls;
        private String WorkLimitTime;
        private String WorkResponse;
        private String WorkTime;
        /**
         * Kept as a string, so compare it with equals against "0", "1", "2" or "4" rather than as
         * a number.
         */
        private String WorkStatus;
        /**
         * The store's pictures, separate from the complaint's list. No alternate key is declared
         * here, so only WorkImgUrls fills it.
         */
        private List<String> WorkImgUrls;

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

        public String getFromAccount() {
            return FromAccount;
        }

        public void setFromAccount(String fromAccount) {
            this.FromAccount = fromAccount;
        }

        public String getComplaintDescription() {
            return ComplaintDescription;
        }

        public void setComplaintDescription(String complaintDescription) {
            this.ComplaintDescription = complaintDescription;
        }

        public List<String> getComplaintImgUrls() {
            return ComplaintImgUrls;
        }

        public void setComplaintImgUrls(List<String> complaintImgUrls) {
            this.ComplaintImgUrls = complaintImgUrls;
        }

        public String getWorkLimitTime() {
            return WorkLimitTime;
        }

        public void setWorkLimitTime(String workLimitTime) {
            this.WorkLimitTime = workLimitTime;
        }

        public String getWorkResponse() {
            return WorkResponse;
        }

        public void setWorkResponse(String workResponse) {
            this.WorkResponse = workResponse;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String workTime) {
            this.WorkTime = workTime;
        }

        public String getWorkStatus() {
            return WorkStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.WorkStatus = workStatus;
        }

        public List<String> getWorkImgUrls() {
            return WorkImgUrls;
        }

        public void setWorkImgUrls(List<String> workImgUrls) {
            this.WorkImgUrls = workImgUrls;
        }
    }
}
