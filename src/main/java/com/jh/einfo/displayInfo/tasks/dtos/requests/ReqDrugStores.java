/*
 * Request body for a paged drug-store search. It holds text filters (name, company name, licence
 * code, address), province and city codes, caller ids, client info, paging numbers and lists of
 * district, location, community and item ids. MedicinalListPresenter sets only PageSize,
 * PageIndex, AppId, OrgId, UserId and a non-empty CompanyName. Every other field keeps its
 * default, null for objects and 0 for ints.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

/**
 * The base type comes from settledIn.net, so any shared request fields are inherited from there.
 */
public class ReqDrugStores extends BaseDto {

    /**
     * Name and CompanyName are separate filters; the presenter fills only CompanyName.
     */
    private String Name;
    private String CompanyName;
    private String ProvinceCode;
    private String CityCode;
    private String Address;
    private String LicenseCode;
    private String AppId;
    private String UserId;
    private String OrgId;
    /**
     * Left null by the presenter; it is a separate object from the top-level AppId string.
     */
    private ClientInfoBean ClientInfo;
    /**
     * An int defaulting to 0 when never set; the presenter always sets it from its pageIndex
     * argument.
     */
    private int PageIndex;
    /**
     * The presenter sets this to 20.
     */
    private int PageSize;
    /**
     * The list filters are never set by the presenter, so they go out null rather than as empty
     * lists.
     */
    private List<String> DistrictCodes;
    private List<String> LocationIds;
    private List<String> CommunityIds;
    /**
     * The only field named in lower case; its accessors are getIds and setIds.
     */
    private List<String> ids;


    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLicenseCode() {
        return LicenseCode;
    }

    public void setLicenseCode(String LicenseCode) {
        this.LicenseCode = LicenseCode;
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

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * Structurally identical to the nested ClientInfoBean in ReqElevatorList and ReqMaintainsList,
     * but a distinct type, so an instance of one cannot be assigned to another.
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

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }
}
