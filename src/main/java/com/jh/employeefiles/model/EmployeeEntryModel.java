package com.jh.employeefiles.model;

/**
 * One work period of an employee: company, time "start-end", and whether it is still going on (no end).
 */
public class EmployeeEntryModel {
    private String workId;
    private String workCompany;
    private String workTime;
    private boolean isEndTime;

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

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTimeValue) {
        this.workTime = workTimeValue;
    }

    public boolean isIsEndTime() {
        return isEndTime;
    }

    public void setIsEndTime(boolean isEndTimeValue) {
        this.isEndTime = isEndTimeValue;
    }
    public boolean getIsEndTime() {
        return isEndTime;
    }
}
