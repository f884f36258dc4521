package com.jh.precisecontrolcom.selfexamination.net.dto;

/**
 * Reply of saving, updating or reminding a rectification sheet: {IsSuccess, Message, Content: the sheet's id}.
 */
public class ReformDto {
    private boolean IsSuccess;
    private String Message;
    private String Content;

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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
