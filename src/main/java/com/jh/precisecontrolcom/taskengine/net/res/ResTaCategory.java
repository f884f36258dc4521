/*
 * Holds one parsed category reply. Its fields start false and null, so Content is null unless the
 * reply or setContent fills it.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;
import com.jh.precisecontrolcom.taskengine.model.TaskCategory;

/**
 * Reply of the task categories: {IsSuccess, Message, Content:[category]}.
 */
public class ResTaCategory {
    private boolean IsSuccess;
    private String Message;
    private List<TaskCategory> Content;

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
     * Returns the stored list itself, not a copy.
     */
    public List<TaskCategory> getContent() {
        return Content;
    }

    public void setContent(List<TaskCategory> content) {
        Content = content;
    }
}
