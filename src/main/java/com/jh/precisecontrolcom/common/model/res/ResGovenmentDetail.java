/*
 * Holds one city-problem detail. Unlike the other responses, it uses Data, IsCompleted and
 * ExceptionMsg as its envelope in place of Content, IsSuccess and Message. All detail values are
 * Strings, copied as read, with no parsing or checks here.
 */
package com.jh.precisecontrolcom.common.model.res;

/**
 * A reported city problem: kind, event, date, place, description and picture.
 */
public class ResGovenmentDetail {
    /**
     * The field shares its name with its nested type Data and stays null until set.
     */
    private Data Data;
    /**
     * IsCompleted plays the role of the success flag here. Its getter is isIsCompleted.
     */
    private boolean IsCompleted;
    /**
     * ExceptionMsg takes the place of the Message field used in the other responses.
     */
    private String ExceptionMsg;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }

    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.IsCompleted = isCompleted;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.ExceptionMsg = exceptionMsg;
    }

    /**
     * The problem's details: classification, event, submit date, location, description and a
     * thumbnail.
     */
    public static class Data {
        private String ClassifyName;
        private String EventName;
        /**
         * QuestionSubDate is a String, so any date handling must parse it.
         */
        private String QuestionSubDate;
        private String QuestionFixedLocation;
        private String QuestionDesc;
        /**
         * QuestionThumbnailIcon is a String reference to an image, stored as it arrives.
         */
        private String QuestionThumbnailIcon;

        public String getClassifyName() {
            return ClassifyName;
        }

        public void setClassifyName(String classifyName) {
            this.ClassifyName = classifyName;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String eventName) {
            this.EventName = eventName;
        }

        public String getQuestionSubDate() {
            return QuestionSubDate;
        }

        public void setQuestionSubDate(String questionSubDate) {
            this.QuestionSubDate = questionSubDate;
        }

        public String getQuestionFixedLocation() {
            return QuestionFixedLocation;
        }

        public void setQuestionFixedLocation(String questionFixedLocation) {
            this.QuestionFixedLocation = questionFixedLocation;
        }

        public String getQuestionDesc() {
            return QuestionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.QuestionDesc = questionDesc;
        }

        public String getQuestionThumbnailIcon() {
            return QuestionThumbnailIcon;
        }

        public void setQuestionThumbnailIcon(String questionThumbnailIcon) {
            this.QuestionThumbnailIcon = questionThumbnailIcon;
        }
    }
}
