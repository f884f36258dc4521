/*
 * Describes one supplier linked to a store as two ids, a supplier name, a licence name and a
 * licence image reference, all mutable strings behind plain accessors.
 */
package com.jh.einfo.settledIn.entity;

/** One supplier of a store. */
public class SupplierList {
    /**
     * Kept apart from SupId, and the class never compares or links the two ids.
     */
    private String BusSupId;
    private String SupId;
    private String SupName;
    private String LicName;
    /**
     * Held only as text, and the class neither loads nor checks what it refers to.
     */
    private String LicImage;

    public String getBusSupId() {
        return BusSupId;
    }

    public void setBusSupId(String busSupId) {
        this.BusSupId = busSupId;
    }

    public String getSupId() {
        return SupId;
    }

    public void setSupId(String supId) {
        this.SupId = supId;
    }

    public String getSupName() {
        return SupName;
    }

    public void setSupName(String supName) {
        this.SupName = supName;
    }

    public String getLicName() {
        return LicName;
    }

    public void setLicName(String licName) {
        this.LicName = licName;
    }

    public String getLicImage() {
        return LicImage;
    }

    public void setLicImage(String licImage) {
        this.LicImage = licImage;
    }

}
