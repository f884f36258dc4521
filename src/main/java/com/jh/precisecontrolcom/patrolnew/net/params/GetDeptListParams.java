/*
 * Holds an app id, an org id and a login user id as a mutable bean. The no-argument constructor
 * leaves all three null for filling by setters, and the full constructor sets them at once.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

//获取部门列表接口
public class GetDeptListParams {

    private String AppId;
    private String OrgId;
    private String LoginUserId;

    public GetDeptListParams() {
    }

    /**
     * Arguments are stored in declared order: app id, org id, login user id. Because all three are
     * strings, swapping two of them still compiles and silently stores the wrong values.
     */
    public GetDeptListParams(String appId, String orgId, String loginUserId) {
        AppId = appId;
        OrgId = orgId;
        LoginUserId = loginUserId;
    }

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
