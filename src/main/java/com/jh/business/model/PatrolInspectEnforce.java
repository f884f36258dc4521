package com.jh.business.model;

/**
 * An enforcement record of the patrol enforcement lists: the store, the inspection and enforcement done, and the reform state.
 */
public class PatrolInspectEnforce {
    private String EnforcingId;
    private String InspectRecordId;
    private String SubTaskId;
    private String ReformId;
    private String ReformTaskId;
    private String StoreId;
    private String StoreName;
    private String StoreAddressRemark;
    private String StoreTelRemark;
    private String StoreSecTypeRemark;
    private String DistanceRemark;
    private String InspectUserName;
    private String InspectDateRemark;
    private String InspectResult;
    private String ProcessResult;
    private String EnforceUserName;
    private String EnforceUserRoleName;
    private String EnforceDateRemark;
    private String EnforceProcess;
    private String EnforceResult;
    private String RectificationRemark;
    private String ReformType;
    private String ReformTypeRemark;
    private String ReformStatus;
    private String ReformStatusRemark;
    private String ReformEndDateRemark;
    private String DayRemark;
    private String Color;
    private boolean Checked;

    public String getEnforcingId() {
        return EnforcingId;
    }

    public void setEnforcingId(String enforcingId) {
        this.EnforcingId = enforcingId;
    }

    public String getInspectRecordId() {
        return InspectRecordId;
    }

    public void setInspectRecordId(String inspectRecordId) {
        this.InspectRecordId = inspectRecordId;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.SubTaskId = subTaskId;
    }

    public String getReformId() {
        return ReformId;
    }

    public void setReformId(String reformId) {
        this.ReformId = reformId;
    }

    public String getReformTaskId() {
        return ReformTaskId;
    }

    public void setReformTaskId(String reformTaskId) {
        this.ReformTaskId = reformTaskId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public String getStoreAddressRemark() {
        return StoreAddressRemark;
    }

    public void setStoreAddressRemark(String storeAddressRemark) {
        this.StoreAddressRemark = storeAddressRemark;
    }

    public String getStoreTelRemark() {
        return StoreTelRemark;
    }

    public void setStoreTelRemark(String storeTelRemark) {
        this.StoreTelRemark = storeTelRemark;
    }

    public String getStoreSecTypeRemark() {
        return StoreSecTypeRemark;
    }

    public void setStoreSecTypeRemark(String storeSecTypeRemark) {
        this.StoreSecTypeRemark = storeSecTypeRemark;
    }

    public String getDistanceRemark() {
        return DistanceRemark;
    }

    public void setDistanceRemark(String distanceRemark) {
        this.DistanceRemark = distanceRemark;
    }

    public String getInspectUserName() {
        return InspectUserName;
    }

    public void setInspectUserName(String inspectUserName) {
        this.InspectUserName = inspectUserName;
    }

    public String getInspectDateRemark() {
        return InspectDateRemark;
    }

    public void setInspectDateRemark(String inspectDateRemark) {
        this.InspectDateRemark = inspectDateRemark;
    }

    public String getInspectResult() {
        return InspectResult;
    }

    public void setInspectResult(String inspectResult) {
        this.InspectResult = inspectResult;
    }

    public String getProcessResult() {
        return ProcessResult;
    }

    public void setProcessResult(String processResult) {
        this.ProcessResult = processResult;
    }

    public String getEnforceUserName() {
        return EnforceUserName;
    }

    public void setEnforceUserName(String enforceUserName) {
        this.EnforceUserName = enforceUserName;
    }

    public String getEnforceUserRoleName() {
        return EnforceUserRoleName;
    }

    public void setEnforceUserRoleName(String enforceUserRoleName) {
        this.EnforceUserRoleName = enforceUserRoleName;
    }

    public String getEnforceDateRemark() {
        return EnforceDateRemark;
    }

    public void setEnforceDateRemark(String enforceDateRemark) {
        this.EnforceDateRemark = enforceDateRemark;
    }

    public String getEnforceProcess() {
        return EnforceProcess;
    }

    public void setEnforceProcess(String enforceProcess) {
        this.EnforceProcess = enforceProcess;
    }

    public String getEnforceResult() {
        return EnforceResult;
    }

    public void setEnforceResult(String enforceResult) {
        this.EnforceResult = enforceResult;
    }

    public String getRectificationRemark() {
        return RectificationRemark;
    }

    public void setRectificationRemark(String rectificationRemark) {
        this.RectificationRemark = rectificationRemark;
    }

    public String getReformType() {
        return ReformType;
    }

    public void setReformType(String reformType) {
        this.ReformType = reformType;
    }

    public String getReformTypeRemark() {
        return ReformTypeRemark;
    }

    public void setReformTypeRemark(String reformTypeRemark) {
        this.ReformTypeRemark = reformTypeRemark;
    }

    public String getReformStatus() {
        return ReformStatus;
    }

    public void setReformStatus(String reformStatus) {
        this.ReformStatus = reformStatus;
    }

    public String getReformStatusRemark() {
        return ReformStatusRemark;
    }

    public void setReformStatusRemark(String reformStatusRemark) {
        this.ReformStatusRemark = reformStatusRemark;
    }

    public String getReformEndDateRemark() {
        return ReformEndDateRemark;
    }

    public void setReformEndDateRemark(String reformEndDateRemark) {
        this.ReformEndDateRemark = reformEndDateRemark;
    }

    public String getDayRemark() {
        return DayRemark;
    }

    public void setDayRemark(String dayRemark) {
        this.DayRemark = dayRemark;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        this.Color = color;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        this.Checked = checked;
    }
}
