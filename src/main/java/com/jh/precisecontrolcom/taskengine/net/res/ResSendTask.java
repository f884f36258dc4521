/*
 * Holds the publish reply, where Content is a single string rather than a list.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

/**
 * Reply of publishing a task: {IsSuccess, Message, Content: the new task's id}.
 */
public class ResSendTask {
    private boolean IsSuccess;
    private String Message;
    private String Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Same field as isIsSuccess under a second name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Null unless the reply or setContent filled it.
     */
    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
