/*
 * Wraps one test record in a requestDto object; the outer class only stores and returns it, and
 * the nested class holds the record's fields as strings.
 */
package com.jh.employeefiles.tasks.req;

public class InsertHsDetectInfoReq {
    /**
     * Null until set; the record's fields are reached through getRequestDto().
     */
    private RequestDtoBean requestDto;

    public RequestDtoBean getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDtoBean requestDtoValue) {
        this.requestDto = requestDtoValue;
    }

    /**
     * A nucleic-acid test of a person: when it was taken and reported, its result and the report picture.
     */
    public static class RequestDtoBean {
        private String AppId;
        private String OrgId;
        private String UserId;
        /**
         * DetectId stays null until set; nothing here assigns it, so a caller either fills it or
         * leaves it out.
         */
        private String DetectId;
        /**
         * Type is a string, matching the Type of GetHsDetectInfoReq rather than the int Type of
         * HealthSearchStoreRequest.
         */
        private String Type;
        /**
         * Btime and Etime are strings, so neither their format nor that Btime comes before Etime
         * is checked here.
         */
        private String Btime;
        private String Etime;
        /**
         * Result is free text and Imgurl a plain string; neither is validated.
         */
        private String Result;
        private String Imgurl;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            this.AppId = appId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            this.OrgId = orgId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getDetectId() {
            return DetectId;
        }

        public void setDetectId(String detectId) {
            this.DetectId = detectId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getBtime() {
            return Btime;
        }

        public void setBtime(String btime) {
            this.Btime = btime;
        }

        public String getEtime() {
            return Etime;
        }

        public void setEtime(String etime) {
            this.Etime = etime;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            this.Result = result;
        }

        public String getImgurl() {
            return Imgurl;
        }

        public void setImgurl(String imgurl) {
            this.Imgurl = imgurl;
        }
    }
}
