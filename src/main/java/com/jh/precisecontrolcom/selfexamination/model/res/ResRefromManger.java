/*
 * Reply bean for one page of rectification sheets: an outcome flag, a message and that page's
 * sheets. The top level has setters, while the nested sheet type has only getters.
 */
package com.jh.precisecontrolcom.selfexamination.model.res;

import java.util.List;

/**
 * Reply of one page of rectification sheets: {IsSuccess, Message, Content:[sheet]}.
 */
public class ResRefromManger {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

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

    /**
     * Null until set; an empty page and an unset list are different cases.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    /** One rectification sheet. ReformState: 1 to rectify, 2 rectified, 3 overdue, 4 rectified late (or re-issued), 5 closed. */
    public static class ContentBean {
        private String Id;
        private String StoreId;
        private String StoreName;
        private String ReformNum;
        /**
         * The only int among the sheet's values; when left unset it is 0, which lies outside the 1
         * to 5 states listed above.
         */
        private int ReformState;
        private String ReformStartTime;
        private String ReformEndTime;
        private String ReformTime;
        private String ExamineUserName;
        /**
         * Holds the source code as a string, so compare it as text (for example "1" for patrol),
         * not as a number.
         */
        private String ReformSource;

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

        public int getReformState() {
            return ReformState;
        }

        public String getReformStartTime() {
            return ReformStartTime;
        }

        public String getReformEndTime() {
            return ReformEndTime;
        }

        /** When the store rectified. */
        public String getReformTime() {
            return ReformTime;
        }

        public String getExamineUserName() {
            return ExamineUserName;
        }

        /** 0 self-inspection, 1 patrol, 2 enforcement, 3 electronic patrol, 4 AI patrol. */
        public String getReformSource() {
            return ReformSource;
        }
    }
}
