/*
 * Request body for a paged list query. It has a name filter, province and city codes, building,
 * use-unit and company ids, an int role type, caller ids and client info. It also has paging
 * numbers and list filters for districts, locations, communities, integer status codes, string
 * types and integer ages. Like the other request classes it only stores values and has no
 * validation or defaults beyond Java's own.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

/**
 * Extends the settledIn.net BaseDto, like the other shown request classes except
 * ReqLiveCommentListDto.
 */
public class ReqElevatorList extends BaseDto {

    /**
     * Name is the only free-text filter here; there is no CompanyName field, unlike the drug-store
     * and maintainer requests.
     */
    private String Name;
    private String ProvinceCode;
    private String CityCode;
    /**
     * BuildId, UseUnitId and CompanyId are id strings rather than names.
     */
    private String BuildId;
    private String UseUnitId;
    private String CompanyId;
    /**
     * A primitive int, so an unset role type is sent as 0 rather than omitted.
     */
    private int RoleType;
    /**
     * The request has UserId and OrgId but no AppId field at top level; an app id can only travel
     * inside ClientInfo.
     */
    private String UserId;
    private String OrgId;
    private ClientInfoBean ClientInfo;
    /**
     * PageIndex and PageSize are ints that default to 0 when not set; this class applies no paging
     * defaults.
     */
    private int PageIndex;
    private int PageSize;
    private List<String> DistrictCodes;
    private List<String> LocationIds;
    private List<String> CommunityIds;
    /**
     * Holds Integer codes, unlike Types which holds strings.
     */
    private List<Integer> Status;
    private List<String> Types;
    /**
     * Integer values; the class does not check the range of its elements.
     */
    private List<Integer> Ages;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public String getBuildId() {
        return BuildId;
    }

    public void setBuildId(String BuildId) {
        this.BuildId = BuildId;
    }

    public String getUseUnitId() {
        return UseUnitId;
    }

    public void setUseUnitId(String UseUnitId) {
        this.UseUnitId = UseUnitId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int RoleType) {
        this.RoleType = RoleType;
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

    public List<Integer> getStatus() {
        return Status;
    }

    public void setStatus(List<Integer> Status) {
        this.Status = Status;
    }

    public List<String> getTypes() {
        return Types;
    }

    public void setTypes(List<String> Types) {
        this.Types = Types;
    }

    public List<Integer> getAges() {
        return Ages;
    }

    public void setAges(List<Integer> Ages) {
        this.Ages = Ages;
    }

    /**
     * Same three string fields as the other ClientInfoBean classes, declared again as its own
     * nested type.
     */
    public static class ClientInfoBean {
        /**
         * AppId : string
         * VersionNum : string
         * Version : string
         */

        private String AppId;
        /**
         * VersionNum and Version are stored as separate strings with no link kept between them.
         */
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
