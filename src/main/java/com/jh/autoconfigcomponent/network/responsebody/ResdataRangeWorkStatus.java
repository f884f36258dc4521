/*
 * Holds a reply with a success flag, a message and one DataBean for each queried day, each pairing
 * the date text with an integer status.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * The inspection state of each day of a date range (1 to do, 2 done).
 */
public class ResdataRangeWorkStatus {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

    public static class DataBean {
        /**
         * QueryDate stays a string; no date parsing or format check happens here.
         */
        private String QueryDate;
        /**
         * WorkStatus is a primitive int, so it reads 0 unless set, and 0 is neither of the two
         * documented states.
         */
        private int WorkStatus;

        public String getQueryDate() {
            return QueryDate;
        }

        public void setQueryDate(String queryDate) {
            this.QueryDate = queryDate;
        }

        public int getWorkStatus() {
            return WorkStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.WorkStatus = workStatus;
        }
    }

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }
}
