package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

/**
 * The last footprint of each patrol person (one map marker each).
 */
public class GetLastFootPrintDto {
    private List<DataBean> Data;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public boolean isCompleted() {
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

    public static class DataBean {
        private String UserId;
        private String UserName;
        private String UserTel;
        private String UserHeadIcon;
        private double Latitude;
        private double Longitude;
        private String ReportDate;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String userTel) {
            this.UserTel = userTel;
        }

        public String getUserHeadIcon() {
            return UserHeadIcon;
        }

        public void setUserHeadIcon(String userHeadIcon) {
            this.UserHeadIcon = userHeadIcon;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            this.Latitude = latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            this.Longitude = longitude;
        }

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String reportDate) {
            this.ReportDate = reportDate;
        }
    }
}
