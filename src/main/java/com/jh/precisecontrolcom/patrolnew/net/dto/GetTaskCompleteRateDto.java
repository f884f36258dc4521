/*
 * Holds a task-completion-rate response. Data is a TaskComplateRate with a completed count, a user
 * count, a standards range and StandardRateList, a list of ComplateRate rows. Each row gives a
 * status, its user count, a rate, a status remark and a color string. Every numeric-looking value
 * is a String, so callers must parse it before doing arithmetic.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

/**
 * Describe:任务完成率统计
 */

public class GetTaskCompleteRateDto {

    private TaskComplateRate Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public TaskComplateRate getData() {
        return Data;
    }

    public void setData(TaskComplateRate data) {
        Data = data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String invokeId) {
        InvokeId = invokeId;
    }

    /**
     * Unlike the sibling response classes, this class uses isCompleted/setCompleted, matching
     * BaseDto.
     */
    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        ExceptionMsg = exceptionMsg;
    }


    /**
     * TaskComplateRate is an inner, non-static class, so building one by hand needs an enclosing
     * instance, as in dto.new TaskComplateRate(). ComplateRate is static and needs none.
     */
    public class TaskComplateRate {

        /**
         * Counts are kept as strings such as "8". Integer.parseInt is needed before arithmetic,
         * and it throws NumberFormatException on null or non-numeric text.
         */
        private String CompleteCount;
        private String UserCount;
        private String StandardsRange;
        private List<ComplateRate> StandardRateList;

        public String getCompleteCount() {
            return CompleteCount;
        }

        public void setCompleteCount(String completeCount) {
            CompleteCount = completeCount;
        }

        public String getUserCount() {
            return UserCount;
        }

        public void setUserCount(String userCount) {
            UserCount = userCount;
        }

        public String getStandardsRange() {
            return StandardsRange;
        }

        public void setStandardsRange(String standardsRange) {
            StandardsRange = standardsRange;
        }

        public List<ComplateRate> getStandardRateList() {
            return StandardRateList;
        }

        public void setStandardRateList(List<ComplateRate> standardRateList) {
            StandardRateList = standardRateList;
        }


    }


    public static class ComplateRate {

        private String StatisStatus;
        private String UserCount;
        /**
         * UserCountRate is stored as given, not computed here from UserCount.
         */
        private String UserCountRate;
        private String StatisStatusRemark;

        /**
         * Unlike the other fields, color is lower-case. Nothing in this class derives it from
         * StatisStatus; it holds whatever setColor last stored.
         */
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }


        public String getStatisStatus() {
            return StatisStatus;
        }

        public void setStatisStatus(String statisStatus) {
            StatisStatus = statisStatus;
        }

        public String getUserCount() {
            return UserCount;
        }

        public void setUserCount(String userCount) {
            UserCount = userCount;
        }

        public String getUserCountRate() {
            return UserCountRate;
        }

        public void setUserCountRate(String userCountRate) {
            UserCountRate = userCountRate;
        }

        public String getStatisStatusRemark() {
            return StatisStatusRemark;
        }

        public void setStatisStatusRemark(String statisStatusRemark) {
            StatisStatusRemark = statisStatusRemark;
        }
    }
}
