/*
 * Holds a success flag, a message and a Content list of StoreHealthDetail entries, one per person,
 * each with a name, two image strings and an expiry date.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店从业人员健康证
 */
public class GetStoreHealthDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; a null list and an empty list are separate states callers may need to
     * handle.
     */
    private List<StoreHealthDetail> Content;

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

    public List<StoreHealthDetail> getContent() {
        return Content;
    }

    public void setContent(List<StoreHealthDetail> content) {
        this.Content = content;
    }
    /**
     * Reads the same IsSuccess field as isIsSuccess, so the two getters cannot disagree.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public static class StoreHealthDetail {
        private String Name;
        private String FrontImg;
        private String BackImg;
        /**
         * Kept as text, so any expiry comparison needs the caller to parse it in whatever format
         * the server sends.
         */
        private String ExpireDate;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getFrontImg() {
            return FrontImg;
        }

        public void setFrontImg(String frontImg) {
            this.FrontImg = frontImg;
        }

        public String getBackImg() {
            return BackImg;
        }

        public void setBackImg(String backImg) {
            this.BackImg = backImg;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String expireDate) {
            this.ExpireDate = expireDate;
        }
    }
}
