/*
 * Carries the query for a store's licence step: the store and module, the category level it sits
 * under, and the app and user asking. The seven values are set one by one and read back unchanged,
 * and the strings stay null when unset. The same IsOneLevel and LevelId pair also appears in
 * GetStoreEnterStepReq and GetStoreCouponByStoreIdReq.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the licence step of a store. */
public class GetStoreEnterLicenceReq {
    private String ModuleCode;
    private String StoreId;
    /**
     * StoreStatus and IsOneLevel are ints, so a request built without setting them reads 0 for
     * both.
     */
    private int StoreStatus;
    private int IsOneLevel;
    private String LevelId;
    private String AppId;
    private String UserId;

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.ModuleCode = moduleCode;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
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

}
