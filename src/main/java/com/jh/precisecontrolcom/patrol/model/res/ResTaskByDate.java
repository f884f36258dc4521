/*
 * Represents a reply listing a store's tasks for one day, each entry naming the task, its
 * sub-task, its classification and its date. Every value stays a string, including TaskDate, so no
 * date is parsed and no format is checked here. Content is null until setContent runs, and the
 * success flag defaults to false.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

/**
 * The tasks of a store on a day (one tab each in the task screen).
 */
public class ResTaskByDate {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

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
     * One task row. TaskId and SubTaskId are separate ids, and ClassificationId pairs with
     * ClassificationName as an id and its label.
     */
    public static class ContentBean {
        private String TaskId;
        private String TaskName;
        private String SubTaskId;
        private String ClassificationId;
        private String ClassificationName;
        /**
         * Kept as the raw text it is given, so callers that sort or compare by date must parse it
         * themselves.
         */
        private String TaskDate;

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

        public String getSubTaskId() {
            return SubTaskId;
        }

        public void setSubTaskId(String subTaskId) {
            this.SubTaskId = subTaskId;
        }

        public String getClassificationId() {
            return ClassificationId;
        }

        public void setClassificationId(String classificationId) {
            this.ClassificationId = classificationId;
        }

        public String getClassificationName() {
            return ClassificationName;
        }

        public void setClassificationName(String classificationName) {
            this.ClassificationName = classificationName;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            this.TaskDate = taskDate;
        }
    }
}
