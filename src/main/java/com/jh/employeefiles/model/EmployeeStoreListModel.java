package com.jh.employeefiles.model;

/**
 * Which staff list to open: the store and its organisation, who opens it and from where (whereFrome), and which certificate state it shows.
 */
public class EmployeeStoreListModel {
    private String storeId;
    private String storeName;
    private String orgId;
    private String currentUseId;
    private int whereFrome;
    private int healthCerType;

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

    public String getCurrentUseId() {
        return currentUseId;
    }

    public void setCurrentUseId(String currentUseIdValue) {
        this.currentUseId = currentUseIdValue;
    }

    public int getWhereFrome() {
        return whereFrome;
    }

    public void setWhereFrome(int whereFromeValue) {
        this.whereFrome = whereFromeValue;
    }

    public int getHealthCerType() {
        return healthCerType;
    }

    public void setHealthCerType(int healthCerTypeValue) {
        this.healthCerType = healthCerTypeValue;
    }
}
