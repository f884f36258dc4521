/*
 * Holds only filter values for the task query. It has no app, organisation or user fields, unlike
 * TMStoresOverviewParam and TMTaskTypeStoreSumParam, which carry those ids alongside much the same
 * filters.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * The filter of the self-inspection task query (task, store name, area, community, store type, finish rate).
 */
public class TMStoreListBySekfParam {
    /**
     * Every filter starts null, so a filter that is never set stays null. All of them are strings,
     * including the finish rates.
     */
    private String TaskId;
    private String StoreName;
    /**
     * ProvinceCode, CityCode and DistrictCode are three separate strings, and nothing here checks
     * that they agree with one another.
     */
    private String ProvinceCode;
    private String CityCode;
    private String DistrictCode;
    /**
     * LocationId and CommunityId are kept apart from the area codes and are set independently of
     * them.
     */
    private String LocationId;
    private String CommunityId;
    /**
     * StoreTypeId and StoreSecTypeId are set independently, and nothing ties the second to the
     * first.
     */
    private String StoreTypeId;
    private String StoreSecTypeId;
    /**
     * The finish-rate bounds are strings, so the caller formats the numbers. Nothing here checks
     * their order: a minimum of "80" with a maximum of "20" passes through unchanged.
     */
    private String MinFinishRate;
    private String MaxFinishRate;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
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
