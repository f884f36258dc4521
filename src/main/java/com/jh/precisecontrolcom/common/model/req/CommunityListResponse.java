/*
 * Holds the list of communities for a location, wrapped in the same success and message envelope
 * as the other responses.
 */
package com.jh.precisecontrolcom.common.model.req;

import java.util.List;

/**
 * Communities of an administrative area.
 */
public class CommunityListResponse {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content stays null when nothing sets it, so callers should check it before iterating.
     */
    private List<CommunityBean> Content;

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

    public List<CommunityBean> getContent() {
        return Content;
    }

    public void setContent(List<CommunityBean> content) {
        this.Content = content;
    }
    /**
     * This reads the same field as getIsSuccess. Both names exist so either accessor style finds
     * the flag.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
