/*
 * Holds the parameters of a paged image query: a query date, organisation, app and user ids,
 * province, city and district codes, a location id, an image type and paging values. It has only
 * mutable fields with getters and setters; nothing is validated or defaulted beyond Java's own
 * zero and null.
 */
package com.jh.live.governance.net;

public class CoGovernanceImgListReq {
    /**
     * Kept as a string, so its date format is whatever the caller puts in.
     */
    private String QuaryDate; // 查询日期
    private String OrgId;
    private String AppId;
    private String UserId;
    private String ProvinceCode;
    private String CityCode;
    private String DistrictCode;

    public String getQuaryDate() {
        return QuaryDate;
    }

    public void setQuaryDate(String quaryDate) {
        QuaryDate = quaryDate;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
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

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    private String LocationId;
    //图片类型
    private int PicType;
    /**
     * PageIndex and PageSize default to 0 if never set; whether the first page is 0 or 1 is
     * decided by the receiver, not here.
     */
    private int PageIndex;
    private int PageSize;

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    /**
     * PicType is an int here, as in CoImage.
     */
    public int getPicType() {
        return PicType;
    }

    public void setPicType(int picType) {
        PicType = picType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
