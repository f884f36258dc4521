package com.jh.employeefiles.model;

/**
 * One employee of a store's staff list, with the health certificate state.
 */
public class FileListModel {
    private String userId;
    private String userName;
    private String userPhone;
    private String headIcon;
    private String positionName;
    private String storeId;
    private String storeName;
    private String orgId;
    private String userTime;
    private String hiredateStr;
    private String healthTime;
    private int healDays;
    private boolean isQualified;
    private String claimResult;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userNameValue) {
        this.userName = userNameValue;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhoneValue) {
        this.userPhone = userPhoneValue;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIconValue) {
        this.headIcon = headIconValue;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionNameValue) {
        this.positionName = positionNameValue;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeIdValue) {
        this.storeId = storeIdValue;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeNameValue) {
        this.storeName = storeNameValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTimeValue) {
        this.userTime = userTimeValue;
    }

    public String getHiredateStr() {
        return hiredateStr;
    }

    public void setHiredateStr(String hiredateStrValue) {
        this.hiredateStr = hiredateStrValue;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public void setHealthTime(String healthTimeValue) {
        this.healthTime = healthTimeValue;
    }

    public int getHealDays() {
        return healDays;
    }

    public void setHealDays(int healDaysValue) {
        this.healDays = healDaysValue;
    }

    public boolean isIsQualified() {
        return isQualified;
    }

    public void setIsQualified(boolean isQualifiedValue) {
        this.isQualified = isQualifiedValue;
    }

    public String getClaimResult() {
        return claimResult;
    }

    public void setClaimResult(String claimResultValue) {
        this.claimResult = claimResultValue;
    }
    public boolean getIsQualified() {
        return isQualified;
    }
}
