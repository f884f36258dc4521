/*
 * Wraps one elevator record together with a success flag and a message. The nested record stores
 * the registration fields as strings. It adds a derived region string, plus several getters that
 * expose the same field under a second name. isSuccess and isIsSuccess both read one flag. Data is
 * null until it is set, so callers must check it before reading the record.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One elevator's record. */
public class ResElevatorInfo {
    private boolean IsSuccess;
    private String Message;
    /**
     * Data stays null when the reply carried no record. Callers should check isSuccess and null
     * before calling getRegion or any getter on it.
     */
    private ElevatorInfo Data;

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

    public ElevatorInfo getData() {
        return Data;
    }

    public void setData(ElevatorInfo data) {
        this.Data = data;
    }

    /** An elevator's record as saved by its registration forms. */
    public static class ElevatorInfo {
        private String Id;
        private String Name;
        /**
         * Both dates are kept as raw strings. No format is parsed or checked here, so callers that
         * compare dates must parse them themselves.
         */
        private String RegisterDate;
        private String LastMaintainDate;
        private String BuildingName;
        private String LicenseCode;
        private String TypeCommonTypeName;
        private String KindCommonTypeName;
        private String Address;
        private String LocationAddress;
        private String ProvinceName;
        private String CityName;
        private String DistrictName;
        private String LocationName;
        private String CommunityName;

        /** Where the elevator is: province, city, district, street and community. */
        public String getRegion() {
            // Joins the five area names in a fixed order: province, city, district, location,
            // community. No separator is placed between the parts.
            StringBuilder sb = new StringBuilder();
            // Null parts are skipped, and empty strings add nothing. For example, province "P",
            // city null, district "D", location "L" and community null give "PDL". If all five are
            // null, the result is "" and never null.
            for (String part : new String[]{ProvinceName, CityName, DistrictName, LocationName, CommunityName}) {
                if (part != null) {
                    sb.append(part);
                }
            }
            return sb.toString();
        }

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

        public String getBuildingName() {
            return BuildingName;
        }

        /**
         * getBuildName returns the same BuildingName field as getBuildingName, so both names
         * always agree. There is no setter under the second name.
         */
        public String getBuildName() {
            return BuildingName;
        }

        public void setBuildingName(String buildingName) {
            this.BuildingName = buildingName;
        }

        public String getLicenseCode() {
            return LicenseCode;
        }

        /**
         * getDeviceCode returns LicenseCode, so the device code and the licence code are one
         * stored value.
         */
        public String getDeviceCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String licenseCode) {
            this.LicenseCode = licenseCode;
        }

        public String getTypeCommonTypeName() {
            return TypeCommonTypeName;
        }

        /**
         * getType returns TypeCommonTypeName. Changing that field through its setter changes both
         * getters.
         */
        public String getType() {
            return TypeCommonTypeName;
        }

        public void setTypeCommonTypeName(String typeCommonTypeName) {
            this.TypeCommonTypeName = typeCommonTypeName;
        }

        public String getKindCommonTypeName() {
            return KindCommonTypeName;
        }

        /**
         * getBreed returns KindCommonTypeName, the same value as getKindCommonTypeName.
         */
        public String getBreed() {
            return KindCommonTypeName;
        }

        public void setKindCommonTypeName(String kindCommonTypeName) {
            this.KindCommonTypeName = kindCommonTypeName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public String getLocationAddress() {
            return LocationAddress;
        }

        /**
         * getInstallAddress returns LocationAddress, not Address. The two address fields are
         * separate values.
         */
        public String getInstallAddress() {
            return LocationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.LocationAddress = locationAddress;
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

    }

}
