/*
 * Request body for a paged maintainer search. It has a company-name filter, province and city
 * codes, app, user and org ids and client info. It also has paging numbers and list filters for
 * districts, locations, communities, licence levels and credit scopes. Its fields follow
 * ReqDrugStores except that it has no Name, Address, LicenseCode or ids fields. Instead it adds
 * the licence-level and credit-scope lists.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

/**
 * Only stores values; any serialization behaviour comes from the settledIn.net BaseDto.
 */
public class ReqMaintainsList extends BaseDto {

    /**
     * The only text filter in this request.
     */
    private String CompanyName;
    private String ProvinceCode;
    private String CityCode;
    /**
     * AppId, UserId and OrgId are the same three caller fields that MedicinalListPresenter fills
     * on ReqDrugStores from ParamUtils.
     */
    private String AppId;
    private String UserId;
    private String OrgId;
    private ClientInfoBean ClientInfo;
    /**
     * An int defaulting to 0 when unset; this class applies no paging defaults.
     */
    private int PageIndex;
    private int PageSize;
    private List<String> DistrictCodes;
    private List<String> LocationIds;
    private List<String> CommunityIds;
    /**
     * LicenseLevels and CreditScopes are lists of strings; the class does not validate their
     * values.
     */
    private List<String> LicenseLevels;
    private List<String> CreditScopes;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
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

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public ClientInfoBean getClientInfo() {
        return ClientInfo;
    }

    public void setClientInfo(ClientInfoBean ClientInfo) {
        this.ClientInfo = ClientInfo;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public List<String> getDistrictCodes() {
        return DistrictCodes;
    }

    public void setDistrictCodes(List<String> DistrictCodes) {
        this.DistrictCodes = DistrictCodes;
    }

    public List<String> getLocationIds() {
        return LocationIds;
    }

    public void setLocationIds(List<String> LocationIds) {
        this.LocationIds = LocationIds;
    }

    public List<String> getCommunityIds() {
        return CommunityIds;
    }

    public void setCommunityIds(List<String> CommunityIds) {
        this.CommunityIds = CommunityIds;
    }

    public List<String> getLicenseLevels() {
        return LicenseLevels;
    }

    public void setLicenseLevels(List<String> LicenseLevels) {
        this.LicenseLevels = LicenseLevels;
    }

    public List<String> getCreditScopes() {
        return CreditScopes;
    }

    public void setCreditScopes(List<String> CreditScopes) {
        this.CreditScopes = CreditScopes;
    }

    /**
     * A nested type of its own, so a ReqDrugStores.ClientInfoBean cannot be passed to
     * setClientInfo here.
     */
    public static class ClientInfoBean {
        /**
         * AppId : string
         * VersionNum : string
         * Version : string
         */

        private String AppId;
        private String VersionNum;
        private String Version;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String VersionNum) {
            this.VersionNum = VersionNum;
        }

        /**
         * The accessors read and write the field directly, with no formatting or checks.
         */
        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }
}
