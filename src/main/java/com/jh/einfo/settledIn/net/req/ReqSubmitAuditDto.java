/*
 * Carries the submission of a store's application for review: an Id, the StoreId, the UserId and
 * an IsAuto flag. IsAuto is a primitive boolean, so it reads false unless setIsAuto(true) is
 * called, and its getter is named isIsAuto.
 */
package com.jh.einfo.settledIn.net.req;

/** Sends a store's application for review. */
public class ReqSubmitAuditDto {
    private String Id;
    private boolean IsAuto;
    private String UserId;
    private String StoreId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public boolean isIsAuto() {
        return IsAuto;
    }

    public void setIsAuto(boolean isAuto) {
        this.IsAuto = isAuto;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
