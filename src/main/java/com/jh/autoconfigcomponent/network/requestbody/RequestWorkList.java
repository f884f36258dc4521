/*
 * A request body for a work-list query that combines a store id, an int role type and several
 * string identifiers with a query date. The fields are passed through getters and setters
 * unchanged, and none is required by this class.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestWorkList {


    private String StoreId;
    /**
     * This is an int, unlike the String RoleTypeClient in RequestUserRoleStores.
     * ResponseUserRoleBean.getRoleTypeClient returns a letter such as "B", so that letter cannot
     * be passed in here without converting it first.
     */
    private int RoleTypeClient;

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

    /**
     * AppId : YOUR_APP_ID
     * OrgId : JH
     * QueryDate : 2019-05-15
     * RoleName : 测试角色
     * StoreOrgId : JH
     */

    private String AppId;
    private String OrgId;
    /**
     * QueryDate is kept as an opaque string, and no date format is parsed or checked here.
     */
    private String QueryDate;
    private String RoleName;
    private String StoreOrgId;
    /**
     * UserId has no entry in the sample above, and it is declared alongside the sampled fields
     * without any special handling.
     */
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getStoreOrgId() {
        return StoreOrgId;
    }

    public void setStoreOrgId(String StoreOrgId) {
        this.StoreOrgId = StoreOrgId;
    }

    public String getQueryDate() {
        return QueryDate;
    }

    public void setQueryDate(String QueryDate) {
        this.QueryDate = QueryDate;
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

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        this.RoleName = roleName;
    }
}
