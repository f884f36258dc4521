/*
 * Carries the server's success flag, message and sheet as plain fields with nothing derived.
 * Content stays null unless it is set, so readers should check the flag and handle a missing
 * sheet.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

/**
 * Reply of a rectification sheet's detail: {IsSuccess, Message, Content: sheet}.
 */
public class ReformDetailResponse {
    private boolean IsSuccess;
    private String Message;
    private ReformDetailContentBean Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ReformDetailContentBean getContent() {
        return Content;
    }

    public void setContent(ReformDetailContentBean content) {
        Content = content;
    }
}
