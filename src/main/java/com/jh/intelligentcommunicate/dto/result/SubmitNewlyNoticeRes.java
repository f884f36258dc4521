/*
 * Wraps the reply to sending a new notice: a success flag, a message and the new notice's
 * releaseId.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * Reply to sending a new notice.
 */
public class SubmitNewlyNoticeRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null unless the reply sets it. It is the same kind of id that GetSenderNotifyListRes lists
     * and that the receiver list is loaded by.
     */
    private String releaseId;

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

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }
}
