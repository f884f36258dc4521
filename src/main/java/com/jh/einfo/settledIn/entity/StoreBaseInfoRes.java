/*
 * Holds a store's base information as a plain mutable bean of twenty-five text fields and one int.
 * Each field is read and written only through its own getter and setter, with no checks, so a
 * value comes back exactly as it was set, null included. No field is derived from another and no
 * setter touches a second field, so the caller alone keeps related values consistent.
 */
package com.jh.einfo.settledIn.entity;

/** The base information of a food store (the names are those the base-information form posts). */
public class StoreBaseInfoRes {
    private String name;
    private String telephone;
    private String mealTel;
    private String linkName;
    private String image;
    private String storeLogo;
    private String storeDescription;
    /**
     * The area is kept as code and name pairs for province, city and district. Each setter stores
     * only its own half, so a caller that changes a code must also set the matching name, or the
     * pair goes out of step.
     */
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String districtCode;
    private String district;
    /**
     * The location, community and demo values below follow the same id and name pairing, and
     * nothing here looks one half up from the other.
     */
    private String locationId;
    private String locationName;
    private String communityId;
    private String communityName;
    private String demoId;
    private String demoName;
    /**
     * locationAddress and address are two separate texts, and neither is built from the area
     * fields, so the caller fills each one itself.
     */
    private String locationAddress;
    private String address;
    /**
     * The coordinates are kept as text and never parsed here, so an empty or malformed value
     * passes through untouched; a reader that needs numbers must convert and check them itself.
     */
    private String latitude;
    private String longitude;
    /**
     * This is the only int field. Unlike the text fields it cannot be null and reads as 0 until
     * set, so a 0 cannot tell "never set" apart from a posted 0.
     */
    private int isOneLevel;
    private String operateTypeId;
    private String operateTypeName;

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephoneValue) {
        this.telephone = telephoneValue;
    }

    public String getMealTel() {
        return mealTel;
    }

    public void setMealTel(String mealTelValue) {
        this.mealTel = mealTelValue;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkNameValue) {
        this.linkName = linkNameValue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String imageValue) {
        this.image = imageValue;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogoValue) {
        this.storeLogo = storeLogoValue;
    }

    public String getStoreDescription() {
        return storeDescription;
    }

    public void setStoreDescription(String storeDescriptionValue) {
        this.storeDescription = storeDescriptionValue;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCodeValue) {
        this.provinceCode = provinceCodeValue;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String provinceValue) {
        this.province = provinceValue;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCodeValue) {
        this.cityCode = cityCodeValue;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String cityValue) {
        this.city = cityValue;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCodeValue) {
        this.districtCode = districtCodeValue;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String districtValue) {
        this.district = districtValue;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationIdValue) {
        this.locationId = locationIdValue;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationNameValue) {
        this.locationName = locationNameValue;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityIdValue) {
        this.communityId = communityIdValue;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityNameValue) {
        this.communityName = communityNameValue;
    }

    public String getDemoId() {
        return demoId;
    }

    public void setDemoId(String demoIdValue) {
        this.demoId = demoIdValue;
    }

    public String getDemoName() {
        return demoName;
    }

    public void setDemoName(String demoNameValue) {
        this.demoName = demoNameValue;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddressValue) {
        this.locationAddress = locationAddressValue;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String addressValue) {
        this.address = addressValue;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitudeValue) {
        this.latitude = latitudeValue;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitudeValue) {
        this.longitude = longitudeValue;
    }

    public int getIsOneLevel() {
        return isOneLevel;
    }

    public void setIsOneLevel(int isOneLevelValue) {
        this.isOneLevel = isOneLevelValue;
    }

    public String getOperateTypeId() {
        return operateTypeId;
    }

    public void setOperateTypeId(String operateTypeIdValue) {
        this.operateTypeId = operateTypeIdValue;
    }

    /**
     * The operate type is one more id and name pair; on a fresh object this getter returns null
     * until setOperateTypeName is called.
     */
    public String getOperateTypeName() {
        return operateTypeName;
    }

    public void setOperateTypeName(String operateTypeNameValue) {
        this.operateTypeName = operateTypeNameValue;
    }

}
