/*
 * Holds a resolve-rate report: a TaskResolveRate summary with total, completed and uncompleted
 * counts, a rate and a month, and inside it a list of per-department DataBean entries. DataBean is
 * the only type here with logic: it implements Comparable so a department list can be sorted by
 * its numeric CompleteRate. It also has a rankNum slot that nothing here fills in. The summary
 * figures are strings while the department rate is a double, which is why only the department rate
 * can be compared without parsing.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import android.support.annotation.NonNull;

import java.util.List;

public class GetTaskResolveRateDto {

    private boolean IsCompleted;//": false,
    private TaskResolveRate Data;
    private String InvokeId;//": "6538049735796238154",
    private String ExceptionMsg;

    public TaskResolveRate getData() {
        return Data;
    }

    public void setData(TaskResolveRate data) {
        Data = data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String invokeId) {
        InvokeId = invokeId;
    }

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
     * Inner, non-static class: each instance keeps a reference to its enclosing
     * GetTaskResolveRateDto and needs one to be constructed.
     */
    public class TaskResolveRate {

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        private String AppId;
        /**
         * Total : 259
         * Complete : 11
         * UnComplete : 0
         * CompleteRate : 100
         * StatisMonth : 2018-05
         */

        private String Total;
        /**
         * Counts and rate in the summary are text, so any sum or comparison over them must parse
         * them first. A value that was never set stays null, not zero.
         */
        private String Complete;
        private String UnComplete;
        private String CompleteRate;
        private String StatisMonth;
        private List<DataBean> DepRate;

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getComplete() {
            return Complete;
        }

        public void setComplete(String complete) {
            Complete = complete;
        }

        public String getUnComplete() {
            return UnComplete;
        }

        public void setUnComplete(String unComplete) {
            UnComplete = unComplete;
        }

        public String getCompleteRate() {
            return CompleteRate;
        }

        public void setCompleteRate(String completeRate) {
            CompleteRate = completeRate;
        }

        public String getStatisMonth() {
            return StatisMonth;
        }

        public void setStatisMonth(String statisMonth) {
            StatisMonth = statisMonth;
        }

        public List<DataBean> getDepRate() {
            return DepRate;
        }

        public void setDepRate(List<DataBean> depRate) {
            DepRate = depRate;
        }
    }

    /**
     * DepartmentName : 综合
     * Complete : 4
     * CompleteRate : 100
     */

    public static class DataBean  implements Comparable<DataBean>{
        private String DepartmentName;
        private String Complete;
        private double CompleteRate;

        /**
         * Starts at 0 and changes only through setRankNum. compareTo ignores it, so sorting a list
         * leaves every rankNum as it was.
         */
        private int rankNum;

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getComplete() {
            return Complete;
        }

        public void setComplete(String complete) {
            Complete = complete;
        }

        public double getCompleteRate() {
            return CompleteRate;
        }

        public void setCompleteRate(double completeRate) {
            CompleteRate = completeRate;
        }

        @Override
        public int compareTo(@NonNull DataBean another) {
            // Starts at -1, which is kept when this rate is lower, so the result is ascending
            // order. For example, rates 80 and 100 compare to -1, so 80 sorts first. If either
            // rate is NaN, both tests are false and -1 is returned whichever side is compared
            // first.
            int res=-1;
            // A null argument throws inside the try. The exception is caught, and the preset -1 is
            // returned.
            try {
                if (this.getCompleteRate()-another.getCompleteRate()>0){
                    res= 1;
                }else if(this.getCompleteRate()-another.getCompleteRate()==0){
                    res= 0;
                }
            }catch (Exception e){

            }
            return res;
        }
    }
}
