/*
 * Carries one company's base record as thirty plain fields with matching accessors, and extends
 * BaseDto. The fields fall into groups: identity and type codes, display values, a contact, a
 * place from province down to community given as code and name pairs, free-text addresses,
 * coordinates, the operate type, and owner and module values. Nothing is derived or checked, so a
 * field left unset reads as null, or as 0 for the int.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.BaseDto;

/** The base information of a company of the entity service (pharmacy, elevator unit ...), read and saved as one. */
public class BusinessBaseNewInfo extends BaseDto {
    /**
     * Id and EntityTypeCode start null, and nothing here derives one from the other.
     */
    private String Id;
    private String EntityTypeCode;
    /**
     * CompanyName, CompanyPhone, ImgUrl and Introduce are display values stored without checks; a
     * null or empty value stays exactly as given.
     */
    private String CompanyName;
    private String CompanyPhone;
    private String ImgUrl;
    private String Introduce;
    private String LinkName;
    /**
     * LinkPhones is one string even though its name is plural, so splitting it into several
     * numbers is left to the code that reads it.
     */
    private String LinkPhones;
    /**
     * The place runs through five code and name pairs, from province down to community. Each code
     * and its name are set separately, so nothing keeps them consistent, and changing a code
     * without its name leaves a stale name behind.
     */
    private String ProvinceCode;
    private String ProvinceName;
    private String CityCode;
    private String CityName;
    private String DistrictCode;
    private String DistrictName;
    private String LocationId;
    private String LocationName;
    private String CommunityId;
    private String CommunityName;
    /**
     * LocationAddress and Address are two free-text fields kept side by side with no link; the
     * class never builds one from the other or from the code pairs.
     */
    private String LocationAddress;
    private String Address;
    /**
     * Coordinates are held as strings, so no number range is checked. A caller that needs numbers
     * must parse them and handle null or non-numeric text; for example, Double.parseDouble throws
     * NumberFormatException on such text.
     */
    private String Latitude;
    private String Longitude;
    /**
     * A primitive int, so a record built without calling setIsOneLevel reports 0; this class does
     * not define which values it may take.
     */
    private int IsOneLevel;
    /**
     * OperateTypeId and OperateTypeName form one more id and name pair, again set separately.
     */
    private String OperateTypeId;
    private String OperateTypeName;
    private String FromGroupId;
    private String UserId;
    /**
     * ModuleCode and ModuleId are two separate strings, and setting one does not fill the other.
     */
    private String ModuleCode;
    private String ModuleId;
    /**
     * Carries the same CooperlayOutId and ModuleId fields as the request classes, so a record read
     * here can supply those values to a later save request.
     */
    private String CooperlayOutId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getEntityTypeCode() {
        return EntityTypeCode;
    }

    public void setEntityTypeCode(String entityTypeCode) {
        this.EntityTypeCode = entityTypeCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getCompanyPhone() {
        return CompanyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.CompanyPhone = companyPhone;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        this.Introduce = introduce;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        this.LinkName = linkName;
    }

    public String getLinkPhones() {
        return LinkPhones;
    }

    public void setLinkPhones(String linkPhones) {
        this.LinkPhones = linkPhones;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.ProvinceCode = provinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        this.ProvinceName = provinceName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        this.CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        this.DistrictCode = districtCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        this.DistrictName = districtName;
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

    public String getFromGroupId() {
        return FromGroupId;
    }

    public void setFromGroupId(String fromGroupId) {
        this.FromGroupId = fromGroupId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.ModuleCode = moduleCode;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

}
