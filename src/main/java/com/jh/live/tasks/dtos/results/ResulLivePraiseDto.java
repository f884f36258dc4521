/*
 * Holds only a success flag and a message, each stored and returned with no checks; the flag
 * starts false.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 操作结果（点赞、回复、删除等）
 */
public class ResulLivePraiseDto {

    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
