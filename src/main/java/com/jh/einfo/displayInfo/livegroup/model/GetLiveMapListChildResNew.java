/*
 * Holds one point returned for the map page: a store's identity, position, distances, live stream
 * details and grading flags, filled through setters and read through getters. Most accessors pass
 * values through unchanged; getEquipmentStatus alone converts, turning the stored text into an
 * int. Unset int fields read as 0, the boolean as false and String fields as null.
 */
package com.jh.einfo.displayInfo.livegroup.model;

import android.text.TextUtils;

/**
 * 地图页面返回点
 */
public class GetLiveMapListChildResNew {
    private String shopAppId;
    private String appId;
    private int isShowGradeIcon;  //是否显示等级图标的标志
    private int govNumber;

    private String liveId; //直播ID
    private String storeName;
    private String storeImage;
    /**
     * Latitude and longitude are kept as text, and nothing here parses or checks them, so callers
     * must convert them before placing the point.
     */
    private String ordinateLat;
    private String ordinateLon;
    private String storeType;//商户类型
    /**
     * Kept apart from distance, which holds the text shown to the user; nothing here links the
     * two, so each must be set on its own.
     */
    private String realDistance;
    private String cityName;
    private String provinceName;
    private int liveType;
    private String evelyn720Url;
    private String govGrade;
    private String storeId;
    private String operateid;
    private String busnet;
    /**
     * Stored as text but read back as an int through getEquipmentStatus.
     */
    private String equipmentStatus;
    private String sellType;
    private String storeAddress;//详细地址
    private String distance; //显示的距离
    /**
     * Exposed through isGrade and setGrade. It is separate from govGrade and isShowGradeIcon, and
     * nothing here keeps the three in step.
     */
    private boolean isGrade;
    private String remindPayMsg;
    private String transformat;

    /**
     * Read and written only through getState and setState; it is 0 until set.
     */
    private int state;

    public int getIsShowGradeIcon() {
        return isShowGradeIcon;
    }

    public void setIsShowGradeIcon(int isShowGradeIcon) {
        this.isShowGradeIcon = isShowGradeIcon;
    }

    public int getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(int govNumber) {
        this.govNumber = govNumber;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getOrdinateLat() {
        return ordinateLat;
    }

    public void setOrdinateLat(String ordinateLat) {
        this.ordinateLat = ordinateLat;
    }

    public String getOrdinateLon() {
        return ordinateLon;
    }

    public void setOrdinateLon(String ordinateLon) {
        this.ordinateLon = ordinateLon;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRealDistance() {
        return realDistance;
    }

    public void setRealDistance(String realDistance) {
        this.realDistance = realDistance;
    }

    public String getGovGrade() {
        return govGrade;
    }

    public void setGovGrade(String govGrade) {
        this.govGrade = govGrade;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getEvelyn720Url() {
        return evelyn720Url;
    }

    public void setEvelyn720Url(String evelyn720Url) {
        this.evelyn720Url = evelyn720Url;
    }

    public int getEquipmentStatus() {
        // Null or empty text gives 0, and "2" gives 2. The text is parsed again on every call, so
        // text that isn't a whole number makes Integer.parseInt throw NumberFormatException on
        // each read.
        return TextUtils.isEmpty(equipmentStatus) ? 0 : Integer.parseInt(equipmentStatus);
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public boolean isGrade() {
        return isGrade;
    }

    public void setGrade(boolean grade) {
        isGrade = grade;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemindPayMsg() {
        return remindPayMsg;
    }

    /**
     * This setter writes remindPayMsg, the field returned by getRemindPayMsg.
     */
    public void setATemindPayMsg(String remindPayMsg) {
        this.remindPayMsg = remindPayMsg;
    }

    public String getTransformat() {
        return transformat;
    }

    public void setTransformat(String transformat) {
        this.transformat = transformat;
    }

    public String getOperateid() {
        return operateid;
    }

    public void setOperateid(String operateid) {
        this.operateid = operateid;
    }

    public String getBusnet() {
        return busnet;
    }

    public void setBusnet(String busnet) {
        this.busnet = busnet;
    }
}
