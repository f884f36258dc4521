/*
 * Response envelope for the area list: a success flag, a message, and the areas.
 */
package com.jh.intelligentcommunicate.area.data;

import java.util.List;

/**
 * The areas the user may send to.
 */
public class AreaInfoMessage {
    /**
     * The capitalised names IsSuccess and Message stay as they are; isIsSuccess and isSuccess both
     * read this same flag.
     */
    private boolean IsSuccess;
    private String Message;
    private List<AreaInfoData> content;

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

    public List<AreaInfoData> getContent() {
        return content;
    }

    public void setContent(List<AreaInfoData> contentValue) {
        this.content = contentValue;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
