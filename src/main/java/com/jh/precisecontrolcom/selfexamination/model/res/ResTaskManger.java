/*
 * Reply bean for one page of managed self-inspection tasks: an outcome flag, a message and that
 * page's tasks. Each nested task carries its status, its publisher kind, its time span and two
 * store counts, and exposes them through getters only.
 */
package com.jh.precisecontrolcom.selfexamination.model.res;

import java.util.List;

/**
 * Reply of one page of the self-inspection tasks the user manages: {IsSuccess, Message, Content:[task]}.
 */
public class ResTaskManger {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same field as isIsSuccess.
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
     * Null until set, so check it before iterating.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    /** One self-inspection task. TaskStatus: 0 not started, 1 running, 2 ended; PublishType: 0 published by me, 1 by others. */
    public static class ContentBean {
        private String TaskId;
        private String TaskName;
        /**
         * An int that reads 0, meaning not started, when not set.
         */
        private int TaskStatus;
        /**
         * An int that reads 0, meaning published by me, when not set.
         */
        private int PublishType;
        /**
         * Start and end times are kept as strings and are not parsed here.
         */
        private String StartTime;
        private String EndTime;
        /**
         * The two counts can be shown side by side, for example FinishCount 3 of StoreCount 10;
         * nothing here keeps FinishCount at or below StoreCount.
         */
        private int StoreCount;
        private int FinishCount;

        public String getTaskId() {
            return TaskId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public int getPublishType() {
            return PublishType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getStoreCount() {
            return StoreCount;
        }

        public int getFinishCount() {
            return FinishCount;
        }
    }
}
