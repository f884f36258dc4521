/*
 * Pairs a supplier-type id with its name in two mutable strings, the same two fields that
 * SupplierList carries beside its other data.
 */
package com.jh.einfo.settledIn.entity;

/** One type of supplier a store can name. */
public class SupplierTypeList {
    private String SupId;
    private String SupName;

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

}
