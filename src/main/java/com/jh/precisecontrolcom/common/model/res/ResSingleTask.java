/*
 * Holds the reply for a store's current tasks: a success flag, a message and one Content per task
 * with display texts and their colours. Values are stored and returned as they are, and no colour
 * is checked here.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * A store's current tasks with their display texts and colours (hex without '#').
 */
public class ResSingleTask {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so check it before iterating.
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

    public static class Content {
        private String Name;
        private String StatusTxt;
        /**
         * These colours lack the '#': Color.parseColor("FF0000") throws, while "#FF0000" gives
         * red. Add the '#' before use, or MapViewUtils.setDetailTextData falls back to grey.
         */
        private String TaskColor;
        private String TimeTxt;
        private String TimeColor;
        /**
         * TypeColor is the only colour here with no matching text field.
         */
        private String TypeColor;
        private String UserName;
        private String UserColor;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getStatusTxt() {
            return StatusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.StatusTxt = statusTxt;
        }

        public String getTaskColor() {
            return TaskColor;
        }

        public void setTaskColor(String taskColor) {
            this.TaskColor = taskColor;
        }

        public String getTimeTxt() {
            return TimeTxt;
        }

        public void setTimeTxt(String timeTxt) {
            this.TimeTxt = timeTxt;
        }

        public String getTimeColor() {
            return TimeColor;
        }

        public void setTimeColor(String timeColor) {
            this.TimeColor = timeColor;
        }

        public String getTypeColor() {
            return TypeColor;
        }

        public void setTypeColor(String typeColor) {
            this.TypeColor = typeColor;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public String getUserColor() {
            return UserColor;
        }

        public void setUserColor(String userColor) {
            this.UserColor = userColor;
        }
    }
}
