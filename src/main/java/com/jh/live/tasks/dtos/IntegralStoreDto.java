/*
 * Holds one store entry of a list parsed by Gson: its picture, name, level, counts, type, area,
 * distance and ids, plus two int flags. Each field maps a camelCase key and also accepts the same
 * key capitalised, so replies in either casing fill the same object. The class has no logic beyond
 * plain getters and setters. Instances start empty, and Gson fills them field by field.
 */
package com.jh.live.tasks.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class IntegralStoreDto implements Serializable {
    /**
     * With alternate names, Gson reads either storePicUrl or StorePicUrl into this field and
     * writes it back as storePicUrl. If one reply carries both spellings, the value read last
     * wins.
     */
    @SerializedName(value = "storePicUrl", alternate = {"StorePicUrl"})
    private String storePicUrl;
    /**
     * An int, so if the key is missing it stays 0 and can't be told apart from an explicit 0.
     */
    @SerializedName(value = "equipmentStatus", alternate = {"EquipmentStatus"})
    private int equipmentStatus;
    @SerializedName(value = "storeName", alternate = {"StoreName"})
    private String storeName;
    @SerializedName(value = "level", alternate = {"Level"})
    private String level;
    /**
     * Counts, level and distance are Strings, so they are kept exactly as sent. Any number parsing
     * or formatting happens at the caller.
     */
    @SerializedName(value = "watchNum", alternate = {"WatchNum"})
    private String watchNum;
    @SerializedName(value = "praiseNum", alternate = {"PraiseNum"})
    private String praiseNum;
    @SerializedName(value = "restaurantType", alternate = {"RestaurantType"})
    private String restaurantType;
    /**
     * An int flag whose key is spelled isIntergral/IsIntergral; a missing key leaves it 0.
     */
    @SerializedName(value = "isIntergral", alternate = {"IsIntergral"})
    private int isIntergral;
    @SerializedName(value = "area", alternate = {"Area"})
    private String area;
    @SerializedName(value = "distance", alternate = {"Distance"})
    private String distance;
    @SerializedName(value = "storeId", alternate = {"StoreId"})
    private String storeId;
    @SerializedName(value = "shopAppId", alternate = {"ShopAppId"})
    private String shopAppId;
    @SerializedName(value = "appId", alternate = {"AppId"})
    private String appId;

    public String getStorePicUrl() {
        return storePicUrl;
    }

    public void setStorePicUrl(String storePicUrl) {
        this.storePicUrl = storePicUrl;
    }

    public int getEquipmentStatus() {
        return equipmentStatus;
    }

    public void setEquipmentStatus(int equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getRestaurantType() {
        return restaurantType;
    }

    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }

    public int getIsIntergral() {
        return isIntergral;
    }

    public void setIsIntergral(int isIntergral) {
        this.isIntergral = isIntergral;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
