package com.jh.precisecontrolinterface.model;

/**
 * Asks for a store's info that decides which store menus the user may see (its roles).
 */
public class StoreInfoForAuthorityRequest {
    private String StoreId;
    private String UserId;
    private String AppId;
    private String Type;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
