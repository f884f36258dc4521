/*
 * Mutable holder of an app id, an org id, a login user id, a query date and a department code, all
 * strings. It can be created empty and filled by setters, or set in one step by the five-argument
 * constructor; nothing is validated.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

//任务完成率
public class TaskComplentRateParams {

    private String AppId;
    private String OrgId;
    private String LoginUserId;
    private String QueryDate;
    /**
     * DepartmentCode stays null when the empty constructor is used and its setter is never called.
     */
    private String DepartmentCode;

    public TaskComplentRateParams() {
    }

    /**
     * Arguments are assigned in declared order, ending with the department code. Because all five
     * are strings, a misordered call still compiles and stores the wrong values.
     */
    public TaskComplentRateParams(String appId, String orgId, String loginUserId, String queryDate, String departmentCode) {
        AppId = appId;
        OrgId = orgId;
        LoginUserId = loginUserId;
        QueryDate = queryDate;
        DepartmentCode = departmentCode;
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

    public String getDepartmentCode() {
        return DepartmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        DepartmentCode = departmentCode;
    }
}
