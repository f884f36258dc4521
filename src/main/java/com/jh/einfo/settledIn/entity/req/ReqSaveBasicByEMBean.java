/*
 * Carries one record's basic details as plain text for a save request: identity, registration and
 * maintenance dates, building and licence references, type and kind IDs, addresses, a province,
 * city, district, location and community hierarchy with codes and names, coordinates and an image,
 * plus the caller's app and user IDs. Callers fill it through the setters and pass it on whole.
 * Nothing is computed, parsed or checked, so every field stays null until it is set.
 */
package com.jh.einfo.settledIn.entity.req;

/**
 * Field names start with a capital letter. A serializer that maps by field name would emit keys
 * with that casing, so renaming a field can change what the receiver sees.
 */
public class ReqSaveBasicByEMBean {
    /**
     * Coordinates are strings, so no range or number format is enforced; a value like "116.3" is
     * stored exactly as given.
     */
    private String Longitude;
    private String Latitude;
    private String Image;
    private String Id;
    /**
     * Both dates are free text. Any date format must be agreed with the receiver, since nothing
     * here converts or validates it.
     */
    private String RegisterDate;
    private String LastMaintainDate;
    private String BuildingId;
    private String LicenseCode;
    private String Name;
    private String TypeCommonTypeId;
    private String KindCommonTypeId;
    /**
     * LocationAddress and Address are separate fields set independently; filling one does not fill
     * the other.
     */
    private String LocationAddress;
    private String AppId;
    private String UserId;
    private String Address;
    private String FromGroupId;
    private String ManagerEntityId;
    /**
     * Each region level has a code and a name set separately, so nothing keeps a code matching its
     * name; callers must set both.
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

    public String getLongitude() {
        return Longitude;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the
     * field. If a parameter were renamed to match its field exactly, it would shadow the field and
     * the assignment would change nothing. The same holds for every setter here.
     */
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public String getLastMaintainDate() {
        return LastMaintainDate;
    }

    public void setLastMaintainDate(String lastMaintainDate) {
        LastMaintainDate = lastMaintainDate;
    }

    public String getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(String buildingId) {
        BuildingId = buildingId;
    }

    public String getLicenseCode() {
        return LicenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        LicenseCode = licenseCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTypeCommonTypeId() {
        return TypeCommonTypeId;
    }

    public void setTypeCommonTypeId(String typeCommonTypeId) {
        TypeCommonTypeId = typeCommonTypeId;
    }

    public String getKindCommonTypeId() {
        return KindCommonTypeId;
    }

    public void setKindCommonTypeId(String kindCommonTypeId) {
        KindCommonTypeId = kindCommonTypeId;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getFromGroupId() {
        return FromGroupId;
    }

    public void setFromGroupId(String fromGroupId) {
        FromGroupId = fromGroupId;
    }

    public String getManagerEntityId() {
        return ManagerEntityId;
    }

    public void setManagerEntityId(String managerEntityId) {
        ManagerEntityId = managerEntityId;
    }
    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }
}
