/*
 * Holds the outcome of a store move: a success flag, a message and a String Content.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * Result of moving a store into a community.
 */
public class CommunityAddStoreResponse {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content is a single String here, unlike CommunityListResponse, where the same field is a
     * list.
     */
    private String Content;

    public boolean getIsSuccess() {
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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }
    /**
     * Returns the same IsSuccess field as getIsSuccess. The two accessors are interchangeable.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
