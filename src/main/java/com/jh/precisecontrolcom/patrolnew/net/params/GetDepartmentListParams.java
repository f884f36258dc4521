/*
 * Mutable holder of three string values (an app id, an org id and a login user id). Each has a
 * plain getter and setter that store and return the value unchanged, with no checks.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

public class GetDepartmentListParams {

    private String AppId;
    private String OrgId;
    private String LoginUserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getLoginUserId() {
        return LoginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        LoginUserId = loginUserId;
    }
}
