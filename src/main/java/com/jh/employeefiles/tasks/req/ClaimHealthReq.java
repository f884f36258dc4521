/*
 * Gathers the person, the app, a phone, one exam id or a list of them, and a status, each behind a
 * plain getter and setter.
 */
package com.jh.employeefiles.tasks.req;

import java.util.List;

/**
 * Claims (status "1") or drops the health certificates (examIds) for the user.
 */
public class ClaimHealthReq {
    private String IdNum;
    private String AppId;
    private String UserId;
    private String ClaimTel;
    /**
     * ExamId and ExamIds coexist; setting one does not touch the other, so a caller may fill
     * either or both.
     */
    private String ExamId;
    private List<String> ExamIds;
    private String Status;


    /**
     * The no-argument constructor leaves every field null.
     */
    public ClaimHealthReq() {
    }

    /**
     * Sets only IdNum; all other fields, Status included, stay null until their setters are
     * called.
     */
    public ClaimHealthReq(String idNum) {
        this.IdNum = idNum;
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

    public String getClaimTel() {
        return ClaimTel;
    }

    public void setClaimTel(String claimTel) {
        this.ClaimTel = claimTel;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String examId) {
        this.ExamId = examId;
    }

    public List<String> getExamIds() {
        return ExamIds;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object.
     */
    public void setExamIds(List<String> examIds) {
        this.ExamIds = examIds;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getIdNum() {
        return IdNum;
    }

    public void setIdNum(String idNum) {
        this.IdNum = idNum;
    }
}
