/*
 * Holds a success flag, a message and a Data list of Summary records, each with an id, a title, a
 * state and a creation time, all kept as strings.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店被投诉举报的汇总（有记录时显示投诉入口）
 */
public class GetWorkComplaintSummaryRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so callers testing for records must handle both a null and an empty list.
     */
    private List<Summary> Data;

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

    public List<Summary> getData() {
        return Data;
    }

    public void setData(List<Summary> data) {
        this.Data = data;
    }

    public static class Summary {
        private String Id;
        private String Title;
        /**
         * Kept as a string, so any state check is a text comparison rather than a numeric one.
         */
        private String State;
        /**
         * Stored as raw text with no parsing, so ordering records by time needs the caller to
         * parse it first.
         */
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            this.State = state;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }
    }
}
