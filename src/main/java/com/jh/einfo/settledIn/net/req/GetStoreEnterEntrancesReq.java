/*
 * Carries the query for the app's settle-in entrances. AppId and UserId name the caller, and
 * ProvinceCode and CityCode give the area, staying null when no area is set. UseMore is an int
 * that reads as 0 until it is set.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the settle-in entrances (categories) of the app, optionally for a province and city. */
public class GetStoreEnterEntrancesReq {
    private String AppId;
    private String UserId;
    private int UseMore;
    private String ProvinceCode;
    private String CityCode;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getUseMore() {
        return UseMore;
    }

    public void setUseMore(int useMore) {
        this.UseMore = useMore;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.ProvinceCode = provinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        this.CityCode = cityCode;
    }

}
