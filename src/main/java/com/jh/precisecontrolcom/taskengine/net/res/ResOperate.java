/*
 * Holds one parsed reply of store types. The same Operate class serves both levels, so nothing in
 * an entry says which level it came from.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;

/**
 * Reply of the store types (operates) of a business: {IsSuccess, Message, Content:[operate]}.
 */
public class ResOperate {
    private boolean IsSuccess;
    private String Message;
    private List<Operate> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Same field as isIsSuccess under a second name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored list itself, and null unless the reply or setContent filled it.
     */
    public List<Operate> getContent() {
        return Content;
    }

    public void setContent(List<Operate> content) {
        Content = content;
    }

    /** One store type (first level) or sub-type (second level). */
    public static class Operate {
        /**
         * BusinessId and BusinessName are plain text, null until set.
         */
        private String BusinessId;
        private String BusinessName;
        /**
         * Spelled CheckEd, so its accessors are isCheckEd and setCheckEd; it starts false on every
         * new Operate.
         */
        private boolean CheckEd;

        public String getBusinessId() {
            return BusinessId;
        }

        public void setBusinessId(String businessId) {
            BusinessId = businessId;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String businessName) {
            BusinessName = businessName;
        }

        public boolean isCheckEd() {
            return CheckEd;
        }

        public void setCheckEd(boolean checkEd) {
            CheckEd = checkEd;
        }
    }
}
