/*
 * Holds the filters and paging for a person search: caller user, organisation and app ids, then
 * name, phone, area level and code, audit type, business and role ids, page number and page size.
 * All filters are strings left null until set, while the two paging ints and selectStoreNum start
 * at 0.
 */
package com.jh.live.governance.net;

public class ReqSearchPerson {

    private String UserId;
    private String OrgId;
    private String AppId;
    // 人员名称
    private String UserName;
    // 人员手机号
    private String UserPhone;
    // 地区级别
    private String AreaLevel;
    // 地区code
    private String AreaCode;
    // 审核类型id
    private String OperateTypeId;
    // 业务类型id
    private String BusinessId;
    // 角色id
    private String RoleId;
    // 页码
    private int PageNo;
    // 页面大小
    private int PageSize;
    // 选择门店数量或部门数量
    private  int selectStoreNum = 0;

    /**
     * selectStoreNum is the only field with a lowercase name and an explicit initial value; its
     * count comes from the caller and is not checked against anything here.
     */
    public int getSelectStoreNum() {
        return selectStoreNum;
    }

    public void setSelectStoreNum(int selectStoreNum) {
        this.selectStoreNum = selectStoreNum;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Writes through this.UserId; the other setters assign their fields directly, with the same
     * effect.
     */
    public void setUserId(String userId) {
        this.UserId = userId;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getAreaLevel() {
        return AreaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        AreaLevel = areaLevel;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getOperateTypeId() {
        return OperateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        OperateTypeId = operateTypeId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    /**
     * Paging here uses PageNo, where the image list request uses PageIndex; values are passed
     * through unchanged.
     */
    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
