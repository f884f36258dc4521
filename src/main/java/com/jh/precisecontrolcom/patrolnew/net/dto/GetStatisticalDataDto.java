/*
 * Holds a statistics response in the usual Data/InvokeId/IsCompleted/ExceptionMsg envelope. Data
 * carries an IsAdmin flag and StatisticaData, a list of named entries that each have a
 * description, an int count and an int status.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

/**
 * Describe:统计数字接口返回
 */

public class GetStatisticalDataDto {

    private DataBean Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    /**
     * Named after the field IsCompleted; BaseDto spells the same accessor isCompleted.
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

    /**
     * IsAdmin is primitive, so a value that was never set reads false, and StatisticaData may be
     * null rather than empty.
     */
    public static class DataBean {

        private boolean IsAdmin;
        private List<StatisticaDataBean> StatisticaData;

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public List<StatisticaDataBean> getStatisticaData() {
            return StatisticaData;
        }

        public void setStatisticaData(List<StatisticaDataBean> StatisticaData) {
            this.StatisticaData = StatisticaData;
        }

        /**
         * One statistic entry. StatisticaCount and StatisticaStatus are primitive ints that read 0
         * when never set, and no code here gives meaning to particular status values.
         */
        public static class StatisticaDataBean {

            private String StatisticaName;
            private String StatisticaDesc;
            private int StatisticaCount;
            private int StatisticaStatus;

            public int getStatisticaStatus() {
                return StatisticaStatus;
            }

            public void setStatisticaStatus(int StatisticaStatus) {
                this.StatisticaStatus = StatisticaStatus;
            }

            public String getStatisticaName() {
                return StatisticaName;
            }

            public void setStatisticaName(String StatisticaName) {
                this.StatisticaName = StatisticaName;
            }

            public String getStatisticaDesc() {
                return StatisticaDesc;
            }

            public void setStatisticaDesc(String StatisticaDesc) {
                this.StatisticaDesc = StatisticaDesc;
            }

            public int getStatisticaCount() {
                return StatisticaCount;
            }

            public void setStatisticaCount(int StatisticaCount) {
                this.StatisticaCount = StatisticaCount;
            }
        }
    }

}
