/*
 * Returns one elevator's basic record as a success flag, a message and a single DataBean rather
 * than a list. DataBean holds twenty-two string fields: identity, licence and dates, its building,
 * a type and a kind each given as an id plus a name, the place from province down to community,
 * addresses, coordinates and an image string. Every field is stored and returned as given, so
 * callers do any parsing themselves and must allow null for any field not set.
 */
package com.jh.einfo.settledIn.net.resp;

/** The basic record of an elevator. */
public class ResGetBasicBean {
    private boolean IsSuccess;
    private String Message;
    /**
     * A single record, not a list; it stays null until setData runs, so readers check it before
     * touching any of its fields.
     */
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean {
        private String Id;
        private String Name;
        /**
         * Both dates are kept as strings; no format is fixed or checked here, so comparing or
         * showing them needs parsing by the caller.
         */
        private String RegisterDate;
        private String LastMaintainDate;
        private String LicenseCode;
        /**
         * BuildingId and BuildingName are separate fields; setting one does not update the other.
         */
        private String BuildingId;
        private String BuildingName;
        /**
         * Type and kind each come as an id and a name; the name is stored, not looked up from the
         * id, so the two can disagree if they are set separately.
         */
        private String TypeCommonTypeId;
        private String TypeCommonTypeName;
        private String KindCommonTypeId;
        private String KindCommonTypeName;
        /**
         * ManagerEntityId has no matching name field here.
         */
        private String ManagerEntityId;
        /**
         * The place is given by names only, from province through city, district and location down
         * to community, with no codes beside them, unlike ResGetBuildListBean, which carries codes
         * or ids as well.
         */
        private String ProvinceName;
        private String CityName;
        private String DistrictName;
        private String LocationName;
        private String CommunityName;
        /**
         * LocationAddress and Address are two separate strings, and no rule here joins them.
         */
        private String LocationAddress;
        private String Address;
        /**
         * Coordinates are strings, so a caller turning them into numbers must handle null, empty
         * or malformed text, for example by calling Double.parseDouble inside a try block.
         */
        private String Latitude;
        private String Longitude;
        /**
         * Stored as a string whose content nothing here reads or checks.
         */
        private String Image;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getRegisterDate() {
            return RegisterDate;
        }

        public void setRegisterDate(String registerDate) {
            this.RegisterDate = registerDate;
        }

        public String getLastMaintainDate() {
            return LastMaintainDate;
        }

        public void setLastMaintainDate(String lastMaintainDate) {
            this.LastMaintainDate = lastMaintainDate;
        }

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String licenseCode) {
            this.LicenseCode = licenseCode;
        }

        public String getBuildingId() {
            return BuildingId;
        }

        public void setBuildingId(String buildingId) {
            this.BuildingId = buildingId;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public void setBuildingName(String buildingName) {
            this.BuildingName = buildingName;
        }

        public String getTypeCommonTypeId() {
            return TypeCommonTypeId;
        }

        public void setTypeCommonTypeId(String typeCommonTypeId) {
            this.TypeCommonTypeId = typeCommonTypeId;
        }

        public String getTypeCommonTypeName() {
            return TypeCommonTypeName;
        }

        public void setTypeCommonTypeName(String typeCommonTypeName) {
            this.TypeCommonTypeName = typeCommonTypeName;
        }

        public String getKindCommonTypeId() {
            return KindCommonTypeId;
        }

        public void setKindCommonTypeId(String kindCommonTypeId) {
            this.KindCommonTypeId = kindCommonTypeId;
        }

        public String getKindCommonTypeName() {
            return KindCommonTypeName;
        }

        public void setKindCommonTypeName(String kindCommonTypeName) {
            this.KindCommonTypeName = kindCommonTypeName;
        }

        public String getManagerEntityId() {
            return ManagerEntityId;
        }

        public void setManagerEntityId(String managerEntityId) {
            this.ManagerEntityId = managerEntityId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String provinceName) {
            this.ProvinceName = provinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            this.CityName = cityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            this.DistrictName = districtName;
        }

        public String getLocationName() {
            return LocationName;
        }

        public void setLocationName(String locationName) {
            this.LocationName = locationName;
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

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            this.Image = image;
        }

    }

}
