/*
 * Carries one page of rectification sheets as a list of the nested SelfReform type, next to a
 * success flag and a message. The outer object has setters, but SelfReform has getters only, so a
 * sheet's values can be filled only by code that writes its fields directly.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * Reply of one page of a store's rectification sheets: {IsSuccess, Message, Content:[sheet]}.
 */
public class SelfRectificationListDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Starts as null until set, and nothing here supplies an empty list, so callers must check
     * before iterating.
     */
    private List<SelfReform> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same field as isIsSuccess.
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

    public List<SelfReform> getContent() {
        return Content;
    }

    public void setContent(List<SelfReform> content) {
        Content = content;
    }

    /** One rectification sheet; ReformState and ReformSource as text codes. */
    public static class SelfReform {
        private String Id;
        private String StoreId;
        private String StoreName;
        private String ReformNum;
        /**
         * State and source stay as strings, so any comparison with numeric codes has to be done by
         * the caller on the text.
         */
        private String ReformState;
        private String ReformSource;
        /**
         * Start and end times are kept as unparsed text in whatever format the reply used; nothing
         * here parses or orders them.
         */
        private String ReformStartTime;
        private String ReformEndTime;
        /**
         * Only the auditor's name is held here, not an id.
         */
        private String ExamineUserName;

        public String getId() {
            return Id;
        }

        public String getStoreId() {
            return StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getReformNum() {
            return ReformNum;
        }

        public String getReformState() {
            return ReformState;
        }

        public String getReformSource() {
            return ReformSource;
        }

        public String getReformStartTime() {
            return ReformStartTime;
        }

        public String getReformEndTime() {
            return ReformEndTime;
        }

        public String getExamineUserName() {
            return ExamineUserName;
        }
    }
}
