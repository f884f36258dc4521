/*
 * Holds a store detail result. It carries response status (Code, IsSuccess, Message), store
 * identity, contact, counts, grade, location and imagery, fields prefixed drug and ele,
 * consumption and operation mode, plus a list of SpecialCuisine id/name pairs. Every value except
 * IsSuccess and that list is a String, stored and returned unchanged.
 */
package com.jh.live.livegroup.model;

import java.util.List;

public class LiveStoreDetailNewModel {
    /**
     * Kept as text; no status values are defined or checked here.
     */
    private String storeStatus;

    /**
     * Free text with no time parsing or validation in this class.
     */
    private String businessTime;


    /**
     * The drug and ele fields, including isHealthCare, drugIsQua and eleIsQua, are Strings rather
     * than booleans, so any comparison on them is textual.
     */
    private String drugType;
    private String isHealthCare;
    private String drugIsQua;

    private String eleAge;
    private String eleIsQua;
    private String eleStatus;

    /**
     * Capitalized field. setConsume assigns it without this. because the parameter is the
     * lowercase consume, so the two names do not clash.
     */
    private String Consume;

    /**
     * Null until set. The getter hands back the same list, so edits through it affect this model.
     */
    private List<SpecialCuisine> specialCuisine;
    private String Code;
    /**
     * The only boolean field here; it defaults to false until setIsSuccess is called.
     */
    private boolean IsSuccess;
    private String Message;
    private String storeId;
    private String storeName;
    private String storeAddress;
    private String storeTel;
    /**
     * Counts such as praiseNum and watchNum are Strings, so numeric work on them needs parsing by
     * the reader.
     */
    private String praiseNum;
    private String watchNum;
    /**
     * Returned as set; nothing here derives it from ordinateLat or ordinateLon.
     */
    private String distance;
    private String govGrade;
    private String cityName;
    private String provinceName;
    private String storeIcon;
    private String liveOfflineImage;
    private String ordinateLon;
    private String ordinateLat;


    /**
     * Separate from storeIcon and liveOfflineImage, and each image field has its own accessors.
     */
    private String storeLogo;

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getIsHealthCare() {
        return isHealthCare;
    }

    public void setIsHealthCare(String isHealthCare) {
        this.isHealthCare = isHealthCare;
    }

    public String getDrugIsQua() {
        return drugIsQua;
    }

    public void setDrugIsQua(String drugIsQua) {
        this.drugIsQua = drugIsQua;
    }

    public String getEleAge() {
        return eleAge;
    }

    public void setEleAge(String eleAge) {
        this.eleAge = eleAge;
    }

    public String getEleIsQua() {
        return eleIsQua;
    }

    public void setEleIsQua(String eleIsQua) {
        this.eleIsQua = eleIsQua;
    }

    public String getEleStatus() {
        return eleStatus;
    }

    public void setEleStatus(String eleStatus) {
        this.eleStatus = eleStatus;
    }

    public String getConsume() {
        return Consume;
    }

    public void setConsume(String consume) {
        Consume = consume;
    }

    public List<SpecialCuisine> getSpecialCuisine() {
        return specialCuisine;
    }

    public void setSpecialCuisine(List<SpecialCuisine> specialCuisine) {
        this.specialCuisine = specialCuisine;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * The getter is getIsSuccess rather than isIsSuccess, matching the capitalized field name.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setGovGrade(String govGrade) {
        this.govGrade = govGrade;
    }

    public String getGovGrade() {
        return govGrade;
    }

    public void setLiveOfflineImage(String liveOfflineImage) {
        this.liveOfflineImage = liveOfflineImage;
    }

    public String getLiveOfflineImage() {
        return liveOfflineImage;
    }

    public void setOrdinateLat(String ordinateLat) {
        this.ordinateLat = ordinateLat;
    }

    public String getOrdinateLat() {
        return ordinateLat;
    }

    public void setOrdinateLon(String ordinateLon) {
        this.ordinateLon = ordinateLon;
    }

    public String getOrdinateLon() {
        return ordinateLon;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public String getWatchNum() {
        return watchNum;
    }

    /**
     * Static nested pair of id and name. The name field is declared between the id accessors and
     * the name accessors, which is legal since field order does not affect access.
     */
    public static class SpecialCuisine {

        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Declared after the nested class; that placement has no effect. The setter assigns without
     * this. because its parameter is the lowercase operationMode.
     */
    private String OperationMode;

    public String getOperationMode() {
        return OperationMode;
    }

    public void setOperationMode(String operationMode) {
        OperationMode = operationMode;
    }
}
