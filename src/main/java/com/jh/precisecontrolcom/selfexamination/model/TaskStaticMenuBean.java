/*
 * Holds the outcome flag, message and list of task types for the task-type reply, each reachable
 * through a getter and setter.
 */
package com.jh.precisecontrolcom.selfexamination.model;

import java.util.List;

/**
 * Reply of the self-inspection task types: {IsSuccess, Message, Content:[type]}.
 */
public class TaskStaticMenuBean {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so check it before iterating.
     */
    private List<TaskStaticMenuContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same IsSuccess field as isIsSuccess, so the two always agree.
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

    public List<TaskStaticMenuContentBean> getContent() {
        return Content;
    }

    public void setContent(List<TaskStaticMenuContentBean> content) {
        Content = content;
    }
}
