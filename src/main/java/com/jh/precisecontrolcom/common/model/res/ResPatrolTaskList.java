/*
 * Holds a reply listing a store's patrol tasks: a success flag, a message and the task entries in
 * Content. Nothing is checked or converted here, and each getter returns what its setter was
 * given, or the Java default when unset.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The current patrol tasks of a store.
 */
public class ResPatrolTaskList {
    /**
     * Field names start with capitals, unlike their accessors, so anything that maps by field name
     * depends on them as written.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<Content> Content;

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

    public List<Content> getContent() {
        return Content;
    }

    public void setContent(List<Content> content) {
        this.Content = content;
    }

    /**
     * One task entry; the start and end times are kept as text and never parsed here, and Status
     * reads 0 when unset.
     */
    public static class Content {
        private String TaskId;
        private String SubTaskId;
        private String TaskName;
        private String StartTime;
        private String EndTime;
        private int Status;

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            this.TaskId = taskId;
        }

        public String getSubTaskId() {
            return SubTaskId;
        }

        public void setSubTaskId(String subTaskId) {
            this.SubTaskId = subTaskId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            this.TaskName = taskName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            this.StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            this.EndTime = endTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            this.Status = status;
        }
    }
}
