/*
 * Holds the response to the day-footprint request that ControlFootPrintModel posts. It uses the
 * usual Data/InvokeId/IsCompleted/ExceptionMsg envelope, with Data typed as DataBean. DataBean
 * describes one user (id, name, phone, head icon, department, MinDate) and carries LocationList,
 * the reported positions. ControlFootPrintModel passes DataBean to its listener only when both the
 * response and Data are non-null.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

public class GetDayFootPrintDto {

    /**
     * ControlFootPrintModel treats a null Data as a failed response; it never reads IsCompleted.
     */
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
     * Named isIsCompleted because the field is IsCompleted; BaseDto and GetTaskCompleteRateDto use
     * isCompleted for the same field.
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
     * Every field is a plain value with no validation, so unset fields read null and LocationList
     * may be null rather than empty.
     */
    public static class DataBean {

        private String UserHeadIcon;
        private String Id;
        private String UserId;
        private String UserName;
        private String UserTel;
        private String DepartmentId;
        /**
         * MinDate is kept as an unparsed string, so callers must parse it themselves.
         */
        private String MinDate;
        /**
         * The getter returns this list itself, so a caller's changes also appear in the DataBean
         * that ControlFootPrintModel caches and returns from getFootPrintDto.
         */
        private List<LocationListBean> LocationList;

        public String getUserHeadIcon() {
            return UserHeadIcon;
        }

        public void setUserHeadIcon(String UserHeadIcon) {
            this.UserHeadIcon = UserHeadIcon;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String UserTel) {
            this.UserTel = UserTel;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getMinDate() {
            return MinDate;
        }

        public void setMinDate(String MinDate) {
            this.MinDate = MinDate;
        }

        public List<LocationListBean> getLocationList() {
            return LocationList;
        }

        public void setLocationList(List<LocationListBean> LocationList) {
            this.LocationList = LocationList;
        }

        /**
         * One reported point: ReportDate and ReportTime are strings, ReportDateRemark is a
         * separate string, and Location is a string kept beside the numeric coordinates.
         */
        public static class LocationListBean {

            private String ReportDate;
            private String ReportDateRemark;
            private String ReportTime;
            /**
             * Longitude and Latitude are primitive doubles, so a point whose values were never set
             * reads 0.0, 0.0 rather than null.
             */
            private double Longitude;
            private double Latitude;
            private String Location;

            public String getReportDate() {
                return ReportDate;
            }

            public void setReportDate(String ReportDate) {
                this.ReportDate = ReportDate;
            }

            public String getReportDateRemark() {
                return ReportDateRemark;
            }

            public void setReportDateRemark(String ReportDateRemark) {
                this.ReportDateRemark = ReportDateRemark;
            }

            public String getReportTime() {
                return ReportTime;
            }

            public void setReportTime(String ReportTime) {
                this.ReportTime = ReportTime;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public String getLocation() {
                return Location;
            }

            public void setLocation(String Location) {
                this.Location = Location;
            }
        }
    }
}
