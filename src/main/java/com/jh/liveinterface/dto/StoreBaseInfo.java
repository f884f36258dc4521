/*
 * Serializable record of the currently chosen store. It holds ids, status, a URL, coordinates kept
 * as text and an admin flag. Latitude and longitude each have two setters, one taking text and one
 * taking a boxed Double that is turned into text.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 当前选中的门店（保存在本地，供各组件读取）
 */
public class StoreBaseInfo implements Serializable {

    private String StoreId;
    private String StoreName;
    private String AppId;
    private String ShopAppId;
    private String OrgId;
    private String OperateId;
    /**
     * Status is held as text, so numeric comparisons need parsing first.
     */
    private String StoreStatus;
    private String StoreUrl;
    /**
     * Coordinates start as empty strings rather than null, so readers see "" until set. The Double
     * setters can still make them null.
     */
    private String Latitude = "";
    private String Longitude = "";
    /**
     * Defaults to false until setAdmin(true) is called.
     */
    private boolean Admin;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getShopAppId() {
        return ShopAppId;
    }

    public void setShopAppId(String ShopAppId) {
        this.ShopAppId = ShopAppId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getOperateId() {
        return OperateId;
    }

    public void setOperateId(String OperateId) {
        this.OperateId = OperateId;
    }

    public String getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(String StoreStatus) {
        this.StoreStatus = StoreStatus;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String StoreUrl) {
        this.StoreUrl = StoreUrl;
    }

    public String getLatitude() {
        return Latitude;
    }

    /**
     * A bare setLatitude(null) will not compile, because both overloads accept null. Cast the
     * argument to String or Double to choose one.
     */
    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public boolean isAdmin() {
        return Admin;
    }

    public void setAdmin(boolean Admin) {
        this.Admin = Admin;
    }

    public void setLatitude(Double latitude) {
        // null stays null. Any other value goes through String.valueOf, so 30.5 is stored as
        // "30.5".
        this.Latitude = latitude == null ? null : String.valueOf(latitude);
    }

    public void setLongitude(Double longitude) {
        // Same rule as the latitude overload: null stays null, and 120.25 becomes "120.25".
        this.Longitude = longitude == null ? null : String.valueOf(longitude);
    }
}
