/*
 * Reply shape for the special-task lookup: a success flag, a message, and a Content with the found
 * task's id and name. GetTaskBySpecalTask hands this class to GsonUtil.parseMessage as its result
 * type.
 */
package com.jh.precisecontrolcom.electronexamine.data;

/**
 * The special task found for a store.
 */
public class GetTaskBySpecialMassage {
    /**
     * As a boolean this defaults to false, so an object whose flag was never set reads as a
     * failure.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * This stays null until it is set, for example when the reply holds no Content.
     */
    private Content Content;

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

    public Content getContent() {
        return Content;
    }

    public void setContent(Content content) {
        this.Content = content;
    }

    /**
     * Nested holder for the found task's id and display name.
     */
    public static class Content {
        private String ContentId;
        private String ContentName;

        public String getContentId() {
            return ContentId;
        }

        public void setContentId(String contentId) {
            this.ContentId = contentId;
        }

        public String getContentName() {
            return ContentName;
        }

        public void setContentName(String contentName) {
            this.ContentName = contentName;
        }
    }
}
