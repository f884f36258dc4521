package com.jh.precisecontrolcom.patrol.model.res;

import com.jh.precisecontrolinterface.model.OptionCheck;

/**
 * Reply of the check-item detail query: IsSuccess, Message and the item with its guides and
 * pictures in Content.
 */
public class ResExamineInspect {
    private boolean IsSuccess;
    private String Message;
    private OptionCheck Content;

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

    public OptionCheck getContent() {
        return Content;
    }

    public void setContent(OptionCheck content) {
        this.Content = content;
    }
}
