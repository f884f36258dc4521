/*
 * Collects the filters and paging values for a person search: user, org, app, name, phone, area
 * level and code, operation type, business and role, plus a count of selected stores. All members
 * are plain get/set with no checks, so callers fill in whichever filters a request needs and leave
 * the rest alone.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

public class ReqSearchPerson {

    /**
     * Every id and text filter is a String that stays null until set, so an unused filter is null
     * rather than empty.
     */
    private String UserId;
    private String OrgId;
    private String AppId;
    private String UserName;
    private String UserPhone;
    private String AreaLevel;
    private String AreaCode;
    private String OperateTypeId;
    private String BusinessId;
    private String RoleId;

    public int getSelectStoreNum() {
        return selectStoreNum;
    }

    public void setSelectStoreNum(int selectStoreNum) {
        this.selectStoreNum = selectStoreNum;
    }

    /**
     * selectStoreNum is the only field with an explicit start value (0); PageNo and PageSize are
     * ints that also default to 0, so a request whose paging is never set carries page number 0
     * and page size 0.
     */
    private int selectStoreNum = 0;
    private int PageNo;
    private int PageSize;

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

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.UserPhone = UserPhone;
    }

    public String getAreaLevel() {
        return AreaLevel;
    }

    public void setAreaLevel(String AreaLevel) {
        this.AreaLevel = AreaLevel;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getOperateTypeId() {
        return OperateTypeId;
    }

    public void setOperateTypeId(String OperateTypeId) {
        this.OperateTypeId = OperateTypeId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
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
}
