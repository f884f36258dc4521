/*
 * Holds one supplier entry of a store for saving: the app, user, module and store values that
 * place it, the ids BusSupId and SupId, and one picture address with a name. Every value is a
 * plain field set through its setter with no checks, and StoreStatus is an int that reads 0 unless
 * set.
 */
package com.jh.einfo.settledIn.net.req;

/** Saves one supplier of a store. */
public class SubmitSupplierDetailReq {
    private String UserId;
    private String AppId;
    private String ModuleId;
    private String CooperlayOutId;
    /**
     * BusSupId and SupId are two separate strings that the class does not relate, so a caller must
     * fill each one itself.
     */
    private String BusSupId;
    private String StoreId;
    private int StoreStatus;
    private String SupId;
    /**
     * A single string, not a list, so this request carries at most one picture address.
     */
    private String SupImage;
    private String LicName;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public String getBusSupId() {
        return BusSupId;
    }

    public void setBusSupId(String busSupId) {
        this.BusSupId = busSupId;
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

    public String getSupId() {
        return SupId;
    }

    public void setSupId(String supId) {
        this.SupId = supId;
    }

    public String getSupImage() {
        return SupImage;
    }

    public void setSupImage(String supImage) {
        this.SupImage = supImage;
    }

    public String getLicName() {
        return LicName;
    }

    public void setLicName(String licName) {
        this.LicName = licName;
    }

}
