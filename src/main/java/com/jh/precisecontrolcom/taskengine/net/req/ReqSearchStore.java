/*
 * Describes a store search: type ids, unit and store names, a license key, the int filters
 * SelfNumMore, PatrolNumMore, StoreStatus and OrgIdIsItEmpty, paging, and a list of AreaCodesBean
 * entries. showTypeName and twoList carry a display name and a list of ResOperate.Operate entries
 * alongside those filters. All members are plain get/set, so nothing here checks that the filters
 * agree with one another.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;

import java.util.List;

public class ReqSearchStore {

    private String AppId;
    private String StoreTypeId;
    private String StoreSecTypeId;
    private String UnitName;
    private String StoreName;
    private String LicenseKey;
    /**
     * The four int filters and the two paging ints default to 0 when unset, so 0 cannot be told
     * apart from a filter that was never given.
     */
    private int SelfNumMore;
    private int PatrolNumMore;
    private int StoreStatus;
    private int OrgIdIsItEmpty;
    private int PageNo;
    private int PageSize;
    /**
     * AreaCodes is null until setAreaCodes runs; the list is kept by reference, so later changes
     * the caller makes to it show through this request.
     */
    private List<AreaCodesBean> AreaCodes;
    private String showTypeName;
    /**
     * twoList reuses the Operate type nested in the response class ResOperate, so this request
     * class depends on that response model.
     */
    private List<ResOperate.Operate> twoList;

    public String getShowTypeName() {
        return showTypeName;
    }

    public void setShowTypeName(String showTypeName) {
        this.showTypeName = showTypeName;
    }

    public List<ResOperate.Operate> getTwoList() {
        return twoList;
    }

    public void setTwoList(List<ResOperate.Operate> twoList) {
        this.twoList = twoList;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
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

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getLicenseKey() {
        return LicenseKey;
    }

    public void setLicenseKey(String LicenseKey) {
        this.LicenseKey = LicenseKey;
    }

    public int getSelfNumMore() {
        return SelfNumMore;
    }

    public void setSelfNumMore(int SelfNumMore) {
        this.SelfNumMore = SelfNumMore;
    }

    public int getPatrolNumMore() {
        return PatrolNumMore;
    }

    public void setPatrolNumMore(int PatrolNumMore) {
        this.PatrolNumMore = PatrolNumMore;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int StoreStatus) {
        this.StoreStatus = StoreStatus;
    }

    public int getOrgIdIsItEmpty() {
        return OrgIdIsItEmpty;
    }

    public void setOrgIdIsItEmpty(int OrgIdIsItEmpty) {
        this.OrgIdIsItEmpty = OrgIdIsItEmpty;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public List<AreaCodesBean> getAreaCodes() {
        return AreaCodes;
    }

    public void setAreaCodes(List<AreaCodesBean> AreaCodes) {
        this.AreaCodes = AreaCodes;
    }

    /**
     * One area entry made of a type, a code and a name. The three-argument constructor takes them
     * in that order; the empty constructor leaves all three null for setter-based filling.
     */
    public static class AreaCodesBean {

        private String AreaType;
        private String AreaCode;
        /**
         * areaName starts lowercase while AreaType and AreaCode are capitalized; the getters and
         * setters follow each spelling, so keep them matched if a field is renamed.
         */
        private String areaName;

        public AreaCodesBean(String areaType, String areaCode, String areaName) {
            AreaType = areaType;
            AreaCode = areaCode;
            this.areaName = areaName;
        }

        public AreaCodesBean() {
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaType() {
            return AreaType;
        }

        public void setAreaType(String AreaType) {
            this.AreaType = AreaType;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }
    }
}
