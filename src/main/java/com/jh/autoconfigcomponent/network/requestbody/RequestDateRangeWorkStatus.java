/*
 * Mutable holder of request fields: organization, store and store-organization ids, a query date
 * and start time, app and user ids, and a role type and role name. Each has a plain getter and
 * setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestDateRangeWorkStatus {

    private String OrgId;           //	组织机构ID
    private String QueryDate;//	查询日期
    /**
     * Held as a string, so the caller formats the timestamp; nothing here parses or checks it.
     */
    private String StartTime;//	查询的开始时间戳
    private String AppId;//	应用id
    private String UserId;
    /**
     * The only primitive field here; it reads 0 when never set, while the string fields read null.
     */
    private int RoleTypeClient;
    private String RoleName;
    /**
     * StoreOrgId, StoreId and OrgId are three independent fields; setting one never fills another.
     */
    private String StoreOrgId;

    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public int getRoleTypeClient() {
        return RoleTypeClient;
    }

    public void setRoleTypeClient(int roleTypeClient) {
        RoleTypeClient = roleTypeClient;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getStoreOrgId() {
        return StoreOrgId;
    }

    public void setStoreOrgId(String storeOrgId) {
        StoreOrgId = storeOrgId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getQueryDate() {
        return QueryDate;
    }

    public void setQueryDate(String queryDate) {
        QueryDate = queryDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
