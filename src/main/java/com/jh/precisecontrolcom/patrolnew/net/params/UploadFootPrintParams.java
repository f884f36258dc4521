/*
 * Wraps a list of footprint records, each carrying app, org and user ids, a longitude, a latitude,
 * a report date and a location, all as strings. The outer object holds only the list reference.
 * Records come from the nested class, either built empty and filled by setters or built in one
 * step by its seven-argument constructor.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

import java.util.List;

public class UploadFootPrintParams {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up here. It
     * stays null until the setter is called.
     */
    private List<UploadFootPrint> RequestDTO;

    public List<UploadFootPrint> getRequestDTO() {
        return RequestDTO;
    }

    public void setRequestDTO(List<UploadFootPrint> requestDTO) {
        RequestDTO = requestDTO;
    }

    /**
     * Declared as a non-static inner class, so each record needs an enclosing
     * UploadFootPrintParams instance to be constructed, for example outer.new UploadFootPrint().
     */
    public class UploadFootPrint {
        private String AppId;
        private String OrgId;
        private String UserId;
        /**
         * Coordinates are kept as strings, so no numeric parsing or range check happens; a value
         * such as "200" is stored unchanged.
         */
        private String Longitude;
        private String Latitude;
        /**
         * ReportDate is free text; its format is not checked, and an unset value stays null.
         */
        private String ReportDate;
        private String Location;

        public UploadFootPrint() {
        }

        /**
         * Parameter order is app id, org id, user id, longitude, latitude, report date, location.
         * Longitude comes before latitude, and swapping them still compiles because both are
         * strings.
         */
        public UploadFootPrint(String appId, String orgId, String userId,
                               String longitude, String latitude, String reportDate,
                               String location) {
            AppId = appId;
            OrgId = orgId;
            UserId = userId;
            Longitude = longitude;
            Latitude = latitude;
            ReportDate = reportDate;
            Location = location;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            OrgId = orgId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String reportDate) {
            ReportDate = reportDate;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }
    }
}
