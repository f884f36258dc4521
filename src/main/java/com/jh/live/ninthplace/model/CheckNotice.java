/*
 * Holds one inspection notice for a store as plain string fields with getters and setters. Counts,
 * dates and the seal are all kept as text, and no parsing, defaults or validation happen here, so
 * callers must handle null and any conversion. Setters store whatever they are given.
 */
package com.jh.live.ninthplace.model;

/**
 * 检查通知
 */

public class CheckNotice {

    /**
     * StoreId and SubTaskId are opaque text keys, with no format checked here.
     */
    private String StoreId;
    private String SubTaskId;
    /**
     * The item totals are strings, not numbers, so any arithmetic needs an explicit parse that can
     * fail on empty or non-numeric text.
     */
    private String AllInspect;//检查项
    private String QualifiedInspect;//合格项
    private String UnQualifiedInspect;//不合格项
    /**
     * Kept as free text with no enforced date format; the remark beside it is separate text and is
     * not combined with it here.
     */
    private String InspectDate;//检查日期
    private String InspectDateRemark;//检查日期备注
    private String EnforceUserName;//行政执法人员
    /**
     * Holds whatever string the source supplies for the seal; this class does not interpret it.
     */
    private String OfficialSeal;//公章

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String SubTaskId) {
        this.SubTaskId = SubTaskId;
    }

    public String getAllInspect() {
        return AllInspect;
    }

    public void setAllInspect(String AllInspect) {
        this.AllInspect = AllInspect;
    }

    public String getQualifiedInspect() {
        return QualifiedInspect;
    }

    public void setQualifiedInspect(String QualifiedInspect) {
        this.QualifiedInspect = QualifiedInspect;
    }

    public String getUnQualifiedInspect() {
        return UnQualifiedInspect;
    }

    public void setUnQualifiedInspect(String UnQualifiedInspect) {
        this.UnQualifiedInspect = UnQualifiedInspect;
    }

    public String getInspectDate() {
        return InspectDate;
    }

    public void setInspectDate(String InspectDate) {
        this.InspectDate = InspectDate;
    }

    public String getInspectDateRemark() {
        return InspectDateRemark;
    }

    public void setInspectDateRemark(String InspectDateRemark) {
        this.InspectDateRemark = InspectDateRemark;
    }

    public String getEnforceUserName() {
        return EnforceUserName;
    }

    public void setEnforceUserName(String EnforceUserName) {
        this.EnforceUserName = EnforceUserName;
    }

    public String getOfficialSeal() {
        return OfficialSeal;
    }

    public void setOfficialSeal(String OfficialSeal) {
        this.OfficialSeal = OfficialSeal;
    }
}
