/*
 * Holds the fields of a paged list request whose shape the block comment below describes: client
 * details in a nested ClientInfoBean, several string ids and codes, a name, paging numbers and
 * three lists of strings. It only stores data: each getter returns its field as stored and each
 * setter overwrites it, with no validation, defaulting or copying. The field names keep the
 * capitalized keys of that shape comment.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ReqRelationElevatorList extends BaseDto {


    /**
     * ClientInfo : {"AppId":"string","VersionNum":"string","Version":"string"}
     * UseUnitId : string
     * OrgId : string
     * UserId : string
     * BuildId : string
     * Name : string
     * ProvinceCode : string
     * CityCode : string
     * PageIndex : 0
     * PageSize : 0
     * DistrictCodes : ["string"]
     * LocationIds  : ["string"]
     * CommunityIds : ["string"]
     */

    private ClientInfoBean ClientInfo;
    private String UseUnitId;
    private String OrgId;
    private String UserId;
    private String BuildId;
    private String Name;
    private String ProvinceCode;
    private String CityCode;
    /**
     * PageIndex and PageSize are primitives, so they read 0 until set, which is the same value the
     * shape comment shows. Nothing here rejects a negative index or a zero size.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * The three lists start null, not empty. The setters keep the caller's list itself, so adding
     * to that list after setting it also changes this request.
     */
    private List<String> DistrictCodes;
    private List<String> LocationIds;
    private List<String> CommunityIds;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getUseUnitId() {
        return UseUnitId;
    }

    public void setUseUnitId(String useUnitId) {
        UseUnitId = useUnitId;
    }

    public String getBuildId() {
        return BuildId;
    }

    public void setBuildId(String buildId) {
        BuildId = buildId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public ClientInfoBean getClientInfo() {
        return ClientInfo;
    }

    /**
     * Stores the given bean by reference, so setting null clears the client details. Changes made
     * later through the bean's own setters stay visible here.
     */
    public void setClientInfo(ClientInfoBean clientInfo) {
        ClientInfo = clientInfo;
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

    public List<String> getDistrictCodes() {
        return DistrictCodes;
    }

    public void setDistrictCodes(List<String> districtCodes) {
        DistrictCodes = districtCodes;
    }

    public List<String> getLocationIds() {
        return LocationIds;
    }

    public void setLocationIds(List<String> locationIds) {
        LocationIds = locationIds;
    }

    public List<String> getCommunityIds() {
        return CommunityIds;
    }

    public void setCommunityIds(List<String> communityIds) {
        CommunityIds = communityIds;
    }

    /**
     * This is a static nested class, so it can be built and filled on its own, without a request
     * instance, and then passed to setClientInfo.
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

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String versionNum) {
            VersionNum = versionNum;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }
}
