package com.jh.precisecontrolcom.randomexamine.dto.resp;

/**
 * The random inspection drawn for the user.
 */
public class RespRanTask {
    private boolean IsSuccess;
    private String Message;
    private RespPatrolDetail.Content Content;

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

    public RespPatrolDetail.Content getContent() {
        return Content;
    }

    public void setContent(RespPatrolDetail.Content content) {
        this.Content = content;
    }
}
