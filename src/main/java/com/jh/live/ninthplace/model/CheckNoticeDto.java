/*
 * Reply envelope with a success flag, a message and a CheckNotice payload. IsSuccess is false
 * unless set, and its getter is named getIsSuccess, not isIsSuccess as in NinePlaceItemDto.
 */
package com.jh.live.ninthplace.model;

/**
 * 门店最近一次检查的公示：Content 为检查结果
 */
public class CheckNoticeDto {
    private boolean IsSuccess;
    private String Message;
    private CheckNotice Content;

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

    public CheckNotice getContent() {
        return Content;
    }

    public void setContent(CheckNotice content) {
        this.Content = content;
    }
}
