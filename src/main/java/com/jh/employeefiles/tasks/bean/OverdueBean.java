/*
 * Carries one store's identity and three counts, each with a plain getter and setter and no checks
 * between them.
 */
package com.jh.employeefiles.tasks.bean;

/**
 * A store in the health figures: its people, and how many certificates are overdue or run out within 30 days.
 */
public class OverdueBean {
    private String StoreId;
    private String StoreName;
    private String StoreAddress;
    /**
     * The counts are ints, so a bean whose counts were never set reads 0 rather than null, and
     * nothing here ties them together; ExpireNumber may exceed PersonNumber if set so.
     */
    private int PersonNumber;
    private int ExpireNumber;
    private int WillExpireNumber;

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

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.StoreAddress = storeAddress;
    }

    public int getPersonNumber() {
        return PersonNumber;
    }

    public void setPersonNumber(int personNumber) {
        this.PersonNumber = personNumber;
    }

    public int getExpireNumber() {
        return ExpireNumber;
    }

    public void setExpireNumber(int expireNumber) {
        this.ExpireNumber = expireNumber;
    }

    public int getWillExpireNumber() {
        return WillExpireNumber;
    }

    public void setWillExpireNumber(int willExpireNumber) {
        this.WillExpireNumber = willExpireNumber;
    }
}
