/*
 * Plain holder of the request fields for looking up a store's special task. It carries the app,
 * org and user ids, the store id, and the special task type as an int.
 */
package com.jh.precisecontrolcom.electronexamine.data;

/**
 * The special task of a store the arrangement belongs to.
 */
public class ElectronDetailParam {
    /**
     * The field names carry the capitalised request key forms. Renaming them would change the keys
     * if the object is serialized by field name.
     */
    private String AppId;
    private String OrgId;
    private String UserId;
    private String StoreId;
    /**
     * Being an int, this reads as 0 until it is set.
     */
    private int SpecialTaskType;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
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

    public int getSpecialTaskType() {
        return SpecialTaskType;
    }

    public void setSpecialTaskType(int specialTaskType) {
        this.SpecialTaskType = specialTaskType;
    }
}
