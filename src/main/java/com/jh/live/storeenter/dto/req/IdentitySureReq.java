/*
 * Carries the two identity values together with the store, user, account and app they relate to,
 * plus an int equipment status. Unlike the other request types, its fields are lower-case.
 */
package com.jh.live.storeenter.dto.req;

import java.io.Serializable;

/**
 * The claimant's licence code and ID number, checked against the store being claimed.
 */
public class IdentitySureReq implements Serializable {
    /**
     * With no serialVersionUID declared, Java derives one from the class shape. Adding, removing
     * or renaming a field therefore makes earlier serialized copies unreadable.
     */
    private String licenceCode;
    private String creditNum;
    private String storeId;
    private String userId;
    private String account;
    private String appId;
    /**
     * equipmentstatus is an int and reads 0 when never set.
     */
    private int equipmentstatus;

    public String getLicenceCode() {
        return licenceCode;
    }

    public void setLicenceCode(String licenceCode) {
        this.licenceCode = licenceCode;
    }

    public String getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(String creditNum) {
        this.creditNum = creditNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getEquipmentstatus() {
        return equipmentstatus;
    }

    public void setEquipmentstatus(int equipmentstatus) {
        this.equipmentstatus = equipmentstatus;
    }
}
