package com.jh.employeefiles.model;

/**
 * One health exam of an employee: when, the result, the report picture and where it was taken.
 */
public class FileExamModel {
    private String examId;
    private String examName;
    private String examTime;
    private String examResult;
    private String examUrl;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examIdValue) {
        this.examId = examIdValue;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examNameValue) {
        this.examName = examNameValue;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTimeValue) {
        this.examTime = examTimeValue;
    }

    public String getExamResult() {
        return examResult;
    }

    public void setExamResult(String examResultValue) {
        this.examResult = examResultValue;
    }

    public String getExamUrl() {
        return examUrl;
    }

    public void setExamUrl(String examUrlValue) {
        this.examUrl = examUrlValue;
    }
}
