/*
 * Reply envelope for the filed tab's filter choices: IsSuccess and Message report the outcome, and
 * Content holds a PatrolFiledScreenProcessBean with the step list and the result list.
 */
package com.jh.business.net.returnDto;

/**
 * The filter choices of the filed tab.
 */
public class PatrolFiledScreenBean {
    private boolean IsSuccess;
    private String Message;
    private PatrolFiledScreenProcessBean Content;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public PatrolFiledScreenProcessBean getContent() {
        return Content;
    }

    public void setContent(PatrolFiledScreenProcessBean content) {
        this.Content = content;
    }
}
