/*
 * Carries the query for a store's settle-in steps: AppId and UserId for the caller, StoreId for
 * the store, and IsOneLevel with LevelId for the category level. Every value passes through a
 * plain setter and getter with no checks.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the steps of a store's settle-in. */
public class GetStoreEnterStepReq {
    private String AppId;
    private String UserId;
    private int IsOneLevel;
    private String LevelId;
    private String StoreId;
    /**
     * Type is a free string: nothing here limits which values it may hold, and it is null until
     * set.
     */
    private String Type;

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

    public int getIsOneLevel() {
        return IsOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.IsOneLevel = isOneLevel;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        this.LevelId = levelId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

}
