/*
 * Carries everything saved on a store's extended-information step. It holds who sends it (AppId,
 * AppName, UserId), which store and in what state (StoreId, StoreStatus, CooperlayOutId,
 * ModuleId), and the store's settings: two lists of ids plus several int and string fields. Each
 * field has one setter and one getter that store and return the value as given. There are no
 * checks and no defaults beyond Java's own: null for strings and lists, 0 for ints.
 */
package com.jh.einfo.settledIn.net.req;

import java.util.List;

/** Saves a store's extended information. */
public class ReqSubmitBusinessExInfo {
    private String AppId;
    private String AppName;
    private String UserId;
    private String StoreId;
    private int StoreStatus;
    private String CooperlayOutId;
    private String ModuleId;
    /**
     * Categories and BindStoreId are lists of strings. Their setters keep the caller's list
     * itself, not a copy, so editing that list after setting it changes this request too. A list
     * that is never set stays null rather than empty.
     */
    private List<String> Categories;
    private List<String> BindStoreId;
    /**
     * RestaurSize, BusNet, CollDistr and OperationMode are ints, so any that the caller never sets
     * reads as 0, the same as an explicit 0.
     */
    private int RestaurSize;
    private int BusNet;
    private int CollDistr;
    private String OperItem;
    private int OperationMode;
    private String InName;
    /**
     * InName and ImgUrl are stored as given; nothing here checks their form or length.
     */
    private String ImgUrl;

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

    public List<String> getCategories() {
        return Categories;
    }

    public void setCategories(List<String> categories) {
        this.Categories = categories;
    }

    public List<String> getBindStoreId() {
        return BindStoreId;
    }

    public void setBindStoreId(List<String> bindStoreId) {
        this.BindStoreId = bindStoreId;
    }

    public int getRestaurSize() {
        return RestaurSize;
    }

    public void setRestaurSize(int restaurSize) {
        this.RestaurSize = restaurSize;
    }

    public int getBusNet() {
        return BusNet;
    }

    public void setBusNet(int busNet) {
        this.BusNet = busNet;
    }

    public int getCollDistr() {
        return CollDistr;
    }

    public void setCollDistr(int collDistr) {
        this.CollDistr = collDistr;
    }

    public String getOperItem() {
        return OperItem;
    }

    public void setOperItem(String operItem) {
        this.OperItem = operItem;
    }

    public int getOperationMode() {
        return OperationMode;
    }

    public void setOperationMode(int operationMode) {
        this.OperationMode = operationMode;
    }

    public String getInName() {
        return InName;
    }

    public void setInName(String inName) {
        this.InName = inName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

}
