/*
 * Names the store, module and level whose coupon settings are wanted. StoreId, ModuleCode and
 * LevelId are strings that stay null when unset, and IsOneLevel is an int that reads as 0 until
 * set. Nothing is checked or converted on the way in or out.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the coupon settings of a store. */
public class GetStoreCouponByStoreIdReq {
    private String StoreId;
    private String ModuleCode;
    private String LevelId;
    private int IsOneLevel;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.ModuleCode = moduleCode;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        this.LevelId = levelId;
    }

    public int getIsOneLevel() {
        return IsOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.IsOneLevel = isOneLevel;
    }

}
