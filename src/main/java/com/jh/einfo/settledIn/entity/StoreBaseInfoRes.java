package com.jh.einfo.settledIn.entity;

/** The base information of a food store. */
public class StoreBaseInfoRes {
    private String Name;
    private String Telephone;
    private String MealTel;
    private String LinkName;
    private String Image;
    private String StoreLogo;
    private String StoreDescription;
    private String ProvinceCode;
    private String Province;
    private String CityCode;
    private String City;
    private String DistrictCode;
    private String District;
    private String LocationId;
    private String LocationName;
    private String CommunityId;
    private String CommunityName;
    private String DemoId;
    private String DemoName;
    private String LocationAddress;
    private String Address;
    private String Latitude;
    private String Longitude;
    private int IsOneLevel;
    private String OperateTypeId;
    private String OperateTypeName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        this.Telephone = telephone;
    }

    public String getMealTel() {
        return MealTel;
    }

    public void setMealTel(String mealTel) {
        this.MealTel = mealTel;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        this.LinkName = linkName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getStoreLogo() {
        return StoreLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.StoreLogo = storeLogo;
    }

    public String getStoreDescription() {
        return StoreDescription;
    }

    public void setStoreDescription(String storeDescription) {
        this.StoreDescription = storeDescription;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.ProvinceCode = provinceCode;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        this.Province = province;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        this.CityCode = cityCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        this.DistrictCode = districtCode;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        this.District = district;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        this.LocationName = locationName;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        this.CommunityId = communityId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        this.CommunityName = communityName;
    }

    public String getDemoId() {
        return DemoId;
    }

    public void setDemoId(String demoId) {
        this.DemoId = demoId;
    }

    public String getDemoName() {
        return DemoName;
    }

    public void setDemoName(String demoName) {
        this.DemoName = demoName;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.LocationAddress = locationAddress;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public int getIsOneLevel() {
        return IsOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.IsOneLevel = isOneLevel;
    }

    public String getOperateTypeId() {
        return OperateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        this.OperateTypeId = operateTypeId;
    }

    public String getOperateTypeName() {
        return OperateTypeName;
    }

    public void setOperateTypeName(String operateTypeName) {
        this.OperateTypeName = operateTypeName;
    }

}
