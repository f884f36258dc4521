/*
 * Names the store and the licence image to remove, plus the store's StoreStatus. The setters keep
 * values as given, and StoreStatus is an int that reads as 0 until it is set.
 */
package com.jh.einfo.settledIn.net.req;

/** Removes the old supplier licence image of a store. */
public class DeleteOldSupplierReq {
    private String StoreId;
    private String LicImage;
    private int StoreStatus;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getLicImage() {
        return LicImage;
    }

    public void setLicImage(String licImage) {
        this.LicImage = licImage;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

}
