/*
 * Wraps one work-period record in a requestDto object, so the outer class only holds and hands out
 * that inner record.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeEntrySubmitReq {
    /**
     * Null until set; the record's fields are reached through getRequestDto().
     */
    private RequestDto requestDto;

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDtoValue) {
        this.requestDto = requestDtoValue;
    }

    /**
     * A work period of an employee.
     */
    public static class RequestDto {
        /**
         * The three ids say whose record it is; workId and workCompany name the work, and
         * startTime and endTime bound it.
         */
        private String userId;
        private String orgId;
        private String storeId;
        /**
         * workId stays null until set; nothing here creates it.
         */
        private String workId;
        private String workCompany;
        /**
         * Start and end times are plain strings; nothing here parses them or checks that startTime
         * comes before endTime, so whatever format the caller uses is kept as given.
         */
        private String startTime;
        private String endTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userIdValue) {
            this.userId = userIdValue;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgIdValue) {
            this.orgId = orgIdValue;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeIdValue) {
            this.storeId = storeIdValue;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workIdValue) {
            this.workId = workIdValue;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompanyValue) {
            this.workCompany = workCompanyValue;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTimeValue) {
            this.startTime = startTimeValue;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTimeValue) {
            this.endTime = endTimeValue;
        }
    }
}
