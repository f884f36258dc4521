/*
 * Holds one submission of a store's qualification data as plain fields, each with a getter and a
 * setter, and with no checks or logic of its own. The values that place the store (app, user,
 * store, module and the CooperlayOutId) sit beside the picture addresses. StoreStatus is a
 * primitive int, so an object whose setter is never called carries 0 rather than no value.
 */
package com.jh.einfo.settledIn.net.req;

import java.util.List;

/** The qualification step of a store: grade picture and certificate pictures. */
public class ReqSubmitQualificationsDto {
    private String AppId;
    private String AppName;
    private String UserId;
    private String StoreId;
    private int StoreStatus;
    private String CooperlayOutId;
    private String ModuleId;
    private String LevelReplying;
    private String LevelUrl;
    /**
     * Both picture lists start as null, not as empty lists, so code that reads them before they
     * are set must handle null.
     */
    private List<String> HealthCertiUrls;
    private List<String> SupplierUrls;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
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

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getLevelReplying() {
        return LevelReplying;
    }

    public void setLevelReplying(String levelReplying) {
        this.LevelReplying = levelReplying;
    }

    public String getLevelUrl() {
        return LevelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.LevelUrl = levelUrl;
    }

    public List<String> getHealthCertiUrls() {
        return HealthCertiUrls;
    }

    /**
     * Keeps the list reference passed in rather than a copy, so later changes the caller makes to
     * that list show up here; the supplier list works the same way.
     */
    public void setHealthCertiUrls(List<String> healthCertiUrls) {
        this.HealthCertiUrls = healthCertiUrls;
    }

    public List<String> getSupplierUrls() {
        return SupplierUrls;
    }

    public void setSupplierUrls(List<String> supplierUrls) {
        this.SupplierUrls = supplierUrls;
    }

}
