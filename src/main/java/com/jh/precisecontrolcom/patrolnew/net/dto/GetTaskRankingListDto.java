/*
 * Carries a ranking result: a list of per-user entries with a rank, user id, name, account and
 * completion figure, plus the call id, completion flag and error message of the reply. Values pass
 * through the accessors unchanged. Rank and completion are kept as text, so any ordering or
 * arithmetic on them has to parse them first.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

public class GetTaskRankingListDto {
    private boolean IsCompleted;//": false,
    private List<RankingBean> Data;//": null,
    private String InvokeId;//": "6538049735796238154",
    private String ExceptionMsg;

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public List<RankingBean> getData() {
        return Data;
    }

    public void setData(List<RankingBean> data) {
        Data = data;
    }


    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    /**
     * isCompleted/isIsCompleted and setCompleted/setIsCompleted are two pairs over the same
     * IsCompleted field, so either pair reads or writes the one flag.
     */
    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean IsCompleted) {
        this.IsCompleted = IsCompleted;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    public static class RankingBean {
        /**
         * Rank is a string, so sorting entries by it compares text rather than numbers: a rank of
         * "10" orders before "9".
         */
        private String Rank;//": "9",
        private String UserId;
        private String UserName;
        private String UserAccount;
        private String Complete;//": "100",

        public String getRank() {
            return Rank;
        }

        public void setRank(String rank) {
            Rank = rank;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(String userAccount) {
            UserAccount = userAccount;
        }

        public String getComplete() {
            return Complete;
        }

        public void setComplete(String complete) {
            Complete = complete;
        }
    }
}
