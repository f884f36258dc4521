/*
 * Returns a store's task id and name pairs for one day as a list of ContentBean, along with the
 * success flag and message.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * The names of a store's self-inspection tasks of a day.
 */
public class TaskNameListDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ContentBean> Content;

    /**
     * This class has only this getter, without the shorter isSuccess alias the other reply classes
     * have.
     */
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

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        this.Content = content;
    }

    /**
     * Has the same two fields as TMSelfTaskSelectDto.ContentDto, but this bean also has setters,
     * so it can be built in code as well as read.
     */
    public static class ContentBean {
        private String TaskId;
        private String TaskName;

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            this.TaskId = taskId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            this.TaskName = taskName;
        }
    }
}
