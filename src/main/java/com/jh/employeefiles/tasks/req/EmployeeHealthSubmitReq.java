/*
 * Wraps one health exam record in a requestDto object; the outer class only stores and returns it,
 * and the nested class holds the record's fields as strings with plain getters and setters.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeHealthSubmitReq {
    /**
     * Null until setRequestDto is called; reading record fields through it before then throws
     * NullPointerException.
     */
    private RequestDto requestDto;

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDtoValue) {
        this.requestDto = requestDtoValue;
    }

    /**
     * A health exam record of an employee.
     */
    public static class RequestDto {
        /**
         * The first five fields repeat those of the work-period record in EmployeeEntrySubmitReq,
         * naming whose record this is and at which work.
         */
        private String userId;
        private String orgId;
        private String storeId;
        private String workId;
        private String workCompany;
        /**
         * idCard and the four health fields describe the exam itself: its number, the company that
         * did it, its result and a location string.
         */
        private String idCard;
        private String healthNumber;
        private String healthCompany;
        /**
         * healthResult is free text; no set of allowed values is enforced here.
         */
        private String healthResult;
        private String healthUrl;
        /**
         * startTime and endTime stay unparsed strings, so keeping their format and their order is
         * left to the caller.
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

        public String getIdCard() {
            return idCard;
        }

        /**
         * Setters store the value as given, without trimming or checking, so an empty string and
         * null stay distinct.
         */
        public void setIdCard(String idCardValue) {
            this.idCard = idCardValue;
        }

        public String getHealthNumber() {
            return healthNumber;
        }

        public void setHealthNumber(String healthNumberValue) {
            this.healthNumber = healthNumberValue;
        }

        public String getHealthCompany() {
            return healthCompany;
        }

        public void setHealthCompany(String healthCompanyValue) {
            this.healthCompany = healthCompanyValue;
        }

        public String getHealthResult() {
            return healthResult;
        }

        public void setHealthResult(String healthResultValue) {
            this.healthResult = healthResultValue;
        }

        public String getHealthUrl() {
            return healthUrl;
        }

        public void setHealthUrl(String healthUrlValue) {
            this.healthUrl = healthUrlValue;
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
