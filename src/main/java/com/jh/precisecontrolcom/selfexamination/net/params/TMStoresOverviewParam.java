/*
 * Combines the caller's app, organisation and user ids with the area, store-type and finish-rate
 * filters. It has no TaskId or StoreName field, because it asks for the tasks before one is
 * picked.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Request of the self-inspection tasks to choose from in the task query, filtered by area, store type and finish rate.
 */
public class TMStoresOverviewParam {
    /**
     * The three ids start null and are set one by one, like the filters.
     */
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * The three area codes are separate strings, and nothing here checks that they agree with one
     * another.
     */
    private String ProvinceCode;
    private String CityCode;
    private String DistrictCode;
    /**
     * LocationId and CommunityId are set independently of the area codes.
     */
    private String LocationId;
    private String CommunityId;
    /**
     * Both store-type fields are present and independent of each other; nothing ties the secondary
     * type to the primary one.
     */
    private String StoreTypeId;
    private String StoreSecTypeId;
    /**
     * The finish-rate bounds are text, and their order is not checked: a minimum of "90" with a
     * maximum of "10" is sent as given.
     */
    private String MinFinishRate;
    private String MaxFinishRate;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String LocationId) {
        this.LocationId = LocationId;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String CommunityId) {
        this.CommunityId = CommunityId;
    }

    public String getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(String StoreTypeId) {
        this.StoreTypeId = StoreTypeId;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String StoreSecTypeId) {
        this.StoreSecTypeId = StoreSecTypeId;
    }

    public String getMinFinishRate() {
        return MinFinishRate;
    }

    public void setMinFinishRate(String MinFinishRate) {
        this.MinFinishRate = MinFinishRate;
    }

    public String getMaxFinishRate() {
        return MaxFinishRate;
    }

    public void setMaxFinishRate(String MaxFinishRate) {
        this.MaxFinishRate = MaxFinishRate;
    }
}
