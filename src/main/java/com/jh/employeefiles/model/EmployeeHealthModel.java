package com.jh.employeefiles.model;

/**
 * One health exam record of an employee: its id, the company it was made for, the dates, the result and the report picture.
 */
public class EmployeeHealthModel {
    private String healthId;
    private String workCompany;
    private String healthTime;
    private String healthEndTime;
    private String healthResult;
    private String healthUrl;
    private String healthNumber;
    private String healthCompany;

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthIdValue) {
        this.healthId = healthIdValue;
    }

    public String getWorkCompany() {
        return workCompany;
    }

    public void setWorkCompany(String workCompanyValue) {
        this.workCompany = workCompanyValue;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public void setHealthTime(String healthTimeValue) {
        this.healthTime = healthTimeValue;
    }

    public String getHealthEndTime() {
        return healthEndTime;
    }

    public void setHealthEndTime(String healthEndTimeValue) {
        this.healthEndTime = healthEndTimeValue;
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
}
