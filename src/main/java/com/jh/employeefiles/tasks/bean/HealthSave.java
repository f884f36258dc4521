/*
 * Holds the fields of one health certificate card as plain strings, each behind a getter and
 * setter with no logic between them, so whatever a caller sets is what it later reads back.
 */
package com.jh.employeefiles.tasks.bean;

/**
 * What a health certificate card sends: the holder, the store, the pictures, and whether it is claimed / bound.
 */
public class HealthSave {
    private String UserId;
    private String OrgId;
    private String StoreId;
    private String ExamId;
    private String ClaimTel;
    /**
     * ImgUrl sits beside FrontImg and BackImg as a field of its own; none of the three is derived
     * from the others.
     */
    private String ImgUrl;
    private String FrontImg;
    private String BackImg;
    /**
     * IsClaim and IsBind are flags kept as strings, not booleans, so the exact text set is what is
     * stored; nothing here checks their values.
     */
    private String IsClaim;
    private String IsBind;

    /**
     * Getters return the stored value as is, so any field never set reads as null.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String examId) {
        this.ExamId = examId;
    }

    public String getClaimTel() {
        return ClaimTel;
    }

    public void setClaimTel(String claimTel) {
        this.ClaimTel = claimTel;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getFrontImg() {
        return FrontImg;
    }

    public void setFrontImg(String frontImg) {
        this.FrontImg = frontImg;
    }

    public String getBackImg() {
        return BackImg;
    }

    public void setBackImg(String backImg) {
        this.BackImg = backImg;
    }

    public String getIsClaim() {
        return IsClaim;
    }

    public void setIsClaim(String isClaim) {
        this.IsClaim = isClaim;
    }

    public String getIsBind() {
        return IsBind;
    }

    public void setIsBind(String isBind) {
        this.IsBind = isBind;
    }
}
