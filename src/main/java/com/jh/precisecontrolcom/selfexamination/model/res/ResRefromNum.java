/*
 * Reply bean for the sheet counts per state: an outcome flag, a message and one ContentBean that
 * holds three integer counts.
 */
package com.jh.precisecontrolcom.selfexamination.model.res;

/**
 * Reply of the rectification sheet counts: {IsSuccess, Message, Content:{UnReform, Overdue, Reformed}}.
 */
public class ResRefromNum {
    private boolean IsSuccess;
    private String Message;
    /**
     * A single object, not a list; null until set, so check it before reading the counts.
     */
    private ContentBean Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    public static class ContentBean {
        /**
         * Counts of sheets to rectify, overdue and rectified; each is 0 when not set.
         */
        private int UnReform;
        private int Overdue;
        private int Reformed;

        public int getUnReform() {
            return UnReform;
        }

        public int getOverdue() {
            return Overdue;
        }

        public int getReformed() {
            return Reformed;
        }
    }
}
