/*
 * Mutable holder of an app id, an org id, a login user id and a query date. It is built either
 * empty and filled by setters, or all at once by the four-argument constructor.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

//任务完成率
public class GetTaskResolveRateParams {

    private String AppId;
    private String OrgId;
    private String LoginUserId;
    private String QueryDate;

    public GetTaskResolveRateParams() {
    }

    /**
     * Arguments are assigned in declared order, ending with the query date. The date is an
     * unparsed string, so its format is never checked and any text is stored.
     */
    public GetTaskResolveRateParams(String appId, String orgId, String loginUserId, String queryDate) {
        AppId = appId;
        OrgId = orgId;
        LoginUserId = loginUserId;
        QueryDate = queryDate;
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

    public String getQueryDate() {
        return QueryDate;
    }

    public void setQueryDate(String queryDate) {
        QueryDate = queryDate;
    }
}
