/*
 * Asks for one store's card by app, user, store and an integer role code.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * One store's card on the map, as seen by the given role.
 */
public class ReqSingleDetail {
    private String AppId;
    private String UserId;
    private String StoreId;
    /**
     * RoleCode is an int here, while ResGetRole keeps role codes as Strings. The controls'
     * getCardRoleCode values (10, 11, 20, 30, 200) are ints of this kind.
     */
    private int RoleCode;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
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

    public int getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(int roleCode) {
        this.RoleCode = roleCode;
    }
}
