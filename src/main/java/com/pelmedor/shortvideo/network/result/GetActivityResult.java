/*
 * Holds the answer to an activity request: a success flag, a message and one DataBean. The
 * DataBean describes a single activity with its id, name, path, start, end and sub dates, and a
 * statistics flag. The outer object and the nested DataBean are plain holders filled through
 * setters, and Data stays null when nothing was set.
 */
package com.pelmedor.shortvideo.network.result;

public class GetActivityResult {

    private DataBean Data;
    /**
     * IsSuccess is a primitive boolean exposed as isIsSuccess, so an object that never had it set
     * reports false.
     */
    private boolean IsSuccess;
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        private String Id;
        private String ActivityName;
        private String ActivityPath;
        /**
         * All three dates are kept as Strings; nothing here parses or compares them, so any check
         * of whether an activity is running is left to the code that reads these values.
         */
        private String ActivityStartDate;
        private String ActivityEndDate;
        private boolean IsStatistics;
        private String ActivitySubDate;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String ActivityName) {
            this.ActivityName = ActivityName;
        }

        public String getActivityPath() {
            return ActivityPath;
        }

        public void setActivityPath(String ActivityPath) {
            this.ActivityPath = ActivityPath;
        }

        public String getActivityStartDate() {
            return ActivityStartDate;
        }

        public void setActivityStartDate(String ActivityStartDate) {
            this.ActivityStartDate = ActivityStartDate;
        }

        public String getActivityEndDate() {
            return ActivityEndDate;
        }

        public void setActivityEndDate(String ActivityEndDate) {
            this.ActivityEndDate = ActivityEndDate;
        }

        public boolean isIsStatistics() {
            return IsStatistics;
        }

        public void setIsStatistics(boolean IsStatistics) {
            this.IsStatistics = IsStatistics;
        }

        public String getActivitySubDate() {
            return ActivitySubDate;
        }

        public void setActivitySubDate(String ActivitySubDate) {
            this.ActivitySubDate = ActivitySubDate;
        }
    }
}
