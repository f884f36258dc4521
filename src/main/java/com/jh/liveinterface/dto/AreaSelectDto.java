/*
 * Serializable holder for a store address picked on a map, together with the store's basic
 * details. Every field is a String with a plain getter and setter and no validation. Numbers such
 * as coordinates therefore arrive as text, and unset fields read as null rather than empty.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 在地图上选择的门店地址与门店基本信息
 */
public class AreaSelectDto implements Serializable {

    /**
     * address and locationAddress are kept as two separate texts; the setters copy neither into
     * the other.
     */
    private String address;
    private String locationAddress;
    /**
     * Province, city and district each come as a name field followed by a matching code field.
     * Setting one of a pair leaves the other unchanged.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    /**
     * Coordinates are stored as text. Callers must check for null and parse them, for example with
     * Double.parseDouble, before using them as numbers.
     */
    private String latitude;
    private String longitude;
    private String locationId;
    /**
     * Store name, one of the basic store details this class carries along with the address.
     */
    private String name;
    private String appName;
    /**
     * Community id and community name form a pair, kept apart like the region name/code pairs
     * above.
     */
    private String communityId;
    private String communityName;
    private String demoId;
    private String image;
    private String linkName;
    /**
     * mealTel and telephone are two independent phone texts; neither setter touches the other
     * field.
     */
    private String mealTel;
    private String operateTypeId;
    private String storeDescription;
    /**
     * storeLogo and image are separate image texts; each has its own setter.
     */
    private String storeLogo;
    private String telephone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stores the text exactly as given, including null or an empty string. Nothing checks that it
     * is a number.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDemoId() {
        return demoId;
    }

    public void setDemoId(String demoId) {
        this.demoId = demoId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getMealTel() {
        return mealTel;
    }

    public void setMealTel(String mealTel) {
        this.mealTel = mealTel;
    }

    public String getOperateTypeId() {
        return operateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        this.operateTypeId = operateTypeId;
    }

    public String getStoreDescription() {
        return storeDescription;
    }

    public void setStoreDescription(String storeDescription) {
        this.storeDescription = storeDescription;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
