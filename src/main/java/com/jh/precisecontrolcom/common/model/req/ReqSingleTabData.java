/*
 * Asks for a store card's action buttons. It has the same four fields as ReqSingleDetail in a
 * different order, and no OrgId.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * The action buttons of a store's card.
 */
public class ReqSingleTabData {
    private String AppId;
    private String StoreId;
    private String UserId;
    /**
     * An int that stays 0 unless set. Every card role code the controls return is non-zero.
     */
    private int RoleCode;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(int roleCode) {
        this.RoleCode = roleCode;
    }
}
