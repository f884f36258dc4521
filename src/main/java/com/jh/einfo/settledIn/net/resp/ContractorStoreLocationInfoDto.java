/*
 * Wraps a reply with a success flag, a message and one location object that holds three levels of
 * place, each an id or code plus a display name.
 */
package com.jh.einfo.settledIn.net.resp;

/** The area, street and community of a store. */
public class ContractorStoreLocationInfoDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * A single object, not a list, and null until set, so check it before reading the pairs.
     */
    private StoreLocation Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Reads the same flag as isIsSuccess.
     */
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

    public StoreLocation getData() {
        return Data;
    }

    public void setData(StoreLocation data) {
        this.Data = data;
    }

    /**
     * Its six field names match those in SubmitContractor and BusinessBaseNewInfo, so values can
     * be copied across one accessor at a time, for example getDistrictCode() into
     * setDistrictCode(...).
     */
    public static class StoreLocation {
        /**
         * Each code sits beside its name but is set on its own, so nothing keeps the two in step.
         */
        private String DistrictCode;
        private String DistrictName;
        private String LocationId;
        private String LocationName;
        private String CommunityId;
        private String CommunityName;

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

    }

}
