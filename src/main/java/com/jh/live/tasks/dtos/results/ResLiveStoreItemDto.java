/*
 * Holds one store entry of a live-store list and turns some raw values into display text when they
 * are read. Setters store values exactly as given. The getters for the two counts, the distance
 * and the equipment status convert on every call and never write back, so the stored fields stay
 * raw and repeated reads give the same result. The counts go through formatNumber, the distance
 * through changeDiatanceNew, and the equipment status is parsed from a string to an int.
 */
package com.jh.live.tasks.dtos.results;

import android.text.TextUtils;

import com.jh.live.tasks.dtos.BaseDto;

import java.text.DecimalFormat;

/**
 * @PackageName com.jh.live.tasks.dtos.results
 * @ClassName ResLiveStoreItemDto
 */
public class ResLiveStoreItemDto extends BaseDto {
    private String address;
    private String labelid;
    private String labelname;
    private String storescore;
    private String businessstatusvalue;
    private String appId;
    private String storeId;
    private String storeName;
    private String storeType;
    private String storePicUrl;
    private String level;
    /**
     * Stored as plain ints but read back as display strings, so each getter returns a String while
     * its setter takes an int.
     */
    private int praiseNum;
    private int watchNum;
    private String restaurantType;
    private String area;
    /**
     * Raw distance kept as a numeric string; the code treats it as metres, since values up to 1000
     * are labelled "m".
     */
    private String distance;
    private boolean isHasEquipment;
    private String shopAppId;

    /**
     * Kept as the raw string and parsed only when getEquipmentStatus is called, so an invalid
     * value is stored without complaint and only fails when it is read.
     */
    private String equipmentStatus;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabelid() {
        return labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public String getLabelname() {
        return labelname;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public String getStorescore() {
        return storescore;
    }

    public void setStorescore(String storescore) {
        this.storescore = storescore;
    }

    public String getBusinessstatusvalue() {
        return businessstatusvalue;
    }

    public void setBusinessstatusvalue(String businessstatusvalue) {
        this.businessstatusvalue = businessstatusvalue;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStorePicUrl() {
        return storePicUrl;
    }

    public void setStorePicUrl(String storePicUrl) {
        this.storePicUrl = storePicUrl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns the formatted count, for example 8500 gives "8500" and 12345 gives "1.2万".
     */
    public String getPraiseNum() {
        return formatNumber(praiseNum);
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getWatchNum() {
        return formatNumber(watchNum);
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public String getRestaurantType() {
        return restaurantType;
    }

    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * A null or empty distance short-circuits to "" so no parsing is attempted.
     */
    public String getDistance() {
        if (TextUtils.isEmpty(distance))
            return "";
        return changeDiatanceNew(distance);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isHasEquipment() {
        return isHasEquipment;
    }

    public void setHasEquipment(boolean hasEquipment) {
        isHasEquipment = hasEquipment;
    }

    /**
     * Picks the unit by size: values up to and including 1000 become whole metres, and anything
     * larger becomes kilometres with two decimals. Input that does not parse falls back to the
     * text exactly as given.
     */
    private String changeDiatanceNew(String distanceStr) {
        String realDistance;
        try {
            float distance = Float.parseFloat(distanceStr);
            if (distance <= 1000) {// 米
                // The int cast truncates rather than rounds, so "356.8" gives "356m" and the
                // boundary value "1000" still gives "1000m".
                realDistance = ((int) distance) + "m";
            } else {// 千米
                // The "#.00" pattern always prints two decimals, so "1500" becomes 1.5 and then
                // "1.50km". The integer part is never empty because this branch only sees values
                // above 1.
                DecimalFormat df = new DecimalFormat("#.00");
                realDistance = df.format(distance / 1000) + "km";
            }
            return realDistance;
        } catch (Exception e) {
            return distanceStr;
        }
    }

    /**
     * Null or empty gives 0. A non-numeric value is not caught, so the NumberFormatException from
     * Integer.parseInt reaches the caller.
     */
    public int getEquipmentStatus() {
        return TextUtils.isEmpty(equipmentStatus) ? 0 : Integer.parseInt(equipmentStatus);
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    /**
     * Counts of 10000 and above are shown in units of 万 with one decimal, and smaller counts,
     * including negatives, are shown as plain digits.
     */
    private String formatNumber(int number) {
        if (number >= 10000) {
            // Integer division runs before the widening to float, so the last three digits are
            // dropped. For example, 12345 / 1000 gives 12, then 12.0 / 10 gives "1.2万", and 19999
            // gives "1.9万" because the value is truncated, not rounded.
            float showNum = number / 1000;
            return showNum / 10 + "万";
        }
        return number + "";
    }
}
