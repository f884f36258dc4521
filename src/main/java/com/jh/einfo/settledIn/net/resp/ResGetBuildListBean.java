/*
 * Lists the buildings of a unit as a success flag, a message and a list of DataBean entries. Each
 * building carries its id and name plus its place at five levels: province, city and district each
 * as a code with a name, then location and community each as an id with a name. All twelve fields
 * are strings, stored and returned as given.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** The buildings of a unit. */
public class ResGetBuildListBean {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until setData runs; callers check it before iterating.
     */
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Second getter name for the same IsSuccess field that isIsSuccess reads.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public static class DataBean {
        private String Id;
        /**
         * Name belongs to the building itself; the place names below are separate fields.
         */
        private String Name;
        /**
         * Each level keeps its code and its name side by side; the name is not derived from the
         * code, so setting one leaves the other unchanged and the pair can disagree.
         */
        private String ProvinceCode;
        private String ProvinceName;
        private String CityCode;
        private String CityName;
        private String DistrictCode;
        private String DistrictName;
        /**
         * From this level on the pairs use Id instead of Code in their names, though both are
         * plain strings; ResGetBasicBean keeps only the names of these levels.
         */
        private String LocationId;
        private String LocationName;
        private String CommunityId;
        private String CommunityName;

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

    }

}
