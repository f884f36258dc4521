/*
 * Holds a store report reply: a success flag, a message, the report text and a phone string. All
 * fields but the flag are strings.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 门店举报信息
 */
public class ResLiveStoreReport {

    private boolean IsSuccess;
    private String Message;
    private String ReportInfo;
    /**
     * This is a string, so leading zeros, dashes and a plus sign are kept as sent.
     */
    private String ReportTel;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getReportInfo() {
        return ReportInfo;
    }

    public void setReportInfo(String ReportInfo) {
        this.ReportInfo = ReportInfo;
    }

    public String getReportTel() {
        return ReportTel;
    }

    public void setReportTel(String ReportTel) {
        this.ReportTel = ReportTel;
    }
}
