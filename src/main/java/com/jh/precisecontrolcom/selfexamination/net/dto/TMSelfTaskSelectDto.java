/*
 * Holds the tasks to choose from as a list of ContentDto, each pairing a task id with its display
 * name, next to the success flag and message.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * Reply of the self-inspection tasks to choose from: {IsSuccess, Message, Content:[task]}.
 */
public class TMSelfTaskSelectDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ContentDto> Content;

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

    public List<ContentDto> getContent() {
        return Content;
    }

    public void setContent(List<ContentDto> content) {
        Content = content;
    }

    /**
     * Has getters only, so TaskId and TaskName can be filled only by writing the fields directly.
     */
    public static class ContentDto {
        private String TaskId;
        private String TaskName;

        public String getTaskId() {
            return TaskId;
        }

        public String getTaskName() {
            return TaskName;
        }
    }
}
