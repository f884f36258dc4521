/*
 * Holds one work experience entry, namely its sub id, the user, the company and the time span, all
 * as strings.
 */
package com.jh.employeefiles.tasks.req;

public class SaveWorkExperienceReq {
    /**
     * SubId stays null unless set; nothing here generates it.
     */
    private String SubId;
    private String UserId;
    private String CompanyName;
    /**
     * StartTime and EndTime are unparsed strings, so neither their format nor their order is
     * checked.
     */
    private String StartTime;
    private String EndTime;

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String subId) {
        this.SubId = subId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }
}
