/*
 * Bundles one change to a store's persons: the strings in DelList and the entries in InList travel
 * together in one object, next to the app, user, store and module values that place the change.
 * Only accessors exist, and StoreStatus is an int that reads 0 until it is set.
 */
package com.jh.einfo.settledIn.net.req;

import com.jh.einfo.settledIn.net.resp.InListEntity;

import java.util.List;

/** Saves the responsible persons of a store (added and removed ones). */
public class ReqUpdatePerson {
    private String AppId;
    private String UserId;
    private String StoreId;
    private int StoreStatus;
    private String CooperlayOutId;
    private String ModuleId;
    /**
     * Both lists are null until set, and the setters keep the caller's list object itself, so an
     * empty list and a missing one stay distinct.
     */
    private List<String> DelList;
    private List<InListEntity> InList;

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

    public List<String> getDelList() {
        return DelList;
    }

    public void setDelList(List<String> delList) {
        this.DelList = delList;
    }

    public List<InListEntity> getInList() {
        return InList;
    }

    public void setInList(List<InListEntity> inList) {
        this.InList = inList;
    }

}
