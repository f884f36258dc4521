package com.jh.precisecontrolcom.patrolnew.net.params;

/**
 * A person's footprints of one day.
 */
public class GetDayFootPrintParams {
    private String AppId;
    private String UserId;
    private String ReportDate;

    public GetDayFootPrintParams() {
    }

    public GetDayFootPrintParams(String appId, String userId, String reportDate) {
        this.AppId = appId;
        this.UserId = userId;
        this.ReportDate = reportDate;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        this.ReportDate = reportDate;
    }
}
