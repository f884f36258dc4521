/*
 * Carries a store id and an add flag. Both start unset, so isAdd reads false and getStoreId null
 * until set.
 */
package com.jh.einfo.settledIn.entity;

public class AddIntegralEvent {

    private boolean isAdd;
    private String storeId;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
