/*
 * Reply envelope for the to-pass tab's filter choices: IsSuccess and Message report the outcome,
 * and Content holds a PatrolToPassScreenContentBean with the three choice lists.
 */
package com.jh.business.net.returnDto;

/**
 * The filter choices of the to-pass tab.
 */
public class PatrolToPassScreenBean {
    private boolean IsSuccess;
    private String Message;
    private PatrolToPassScreenContentBean Content;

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

    public PatrolToPassScreenContentBean getContent() {
        return Content;
    }

    public void setContent(PatrolToPassScreenContentBean content) {
        this.Content = content;
    }
}
