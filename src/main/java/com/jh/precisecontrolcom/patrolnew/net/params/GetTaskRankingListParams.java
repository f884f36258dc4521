/*
 * Mutable holder of ranking-list query values: a query field, a status, a date, a department code,
 * a boolean flag, a paging index and size kept as strings, and app, org and login user ids. It can
 * be built empty and filled by setters, or built with eight values at once by the second
 * constructor; after that, QueryFiled and StatisStatus still need their setters.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

//任务排名列表
public class GetTaskRankingListParams {

    private String QueryFiled;
    private String StatisStatus;
    private String QueryDate;
    private String DepartmentCode;
    /**
     * A primitive boolean, so it can never be null and is false after the empty constructor.
     */
    private boolean IsAes;
    /**
     * Paging values are strings, so no numeric range is checked; "0", "-1" and "abc" are all
     * stored as they are.
     */
    private String PageIndex;
    private String PageSize;
    private String AppId;
    private String OrgId;
    private String LoginUserId;

    public GetTaskRankingListParams() {
    }

    /**
     * Sets eight of the ten fields. QueryFiled and StatisStatus are left null, so callers that
     * need them must call their setters afterwards.
     */
    public GetTaskRankingListParams(String queryDate, String departmentCode, boolean isAes, String pageIndex, String pageSize, String appId, String orgId, String loginUserId) {
        QueryDate = queryDate;
        DepartmentCode = departmentCode;
        IsAes = isAes;
        PageIndex = pageIndex;
        PageSize = pageSize;
        AppId = appId;
        OrgId = orgId;
        LoginUserId = loginUserId;
    }

    public String getQueryFiled() {
        return QueryFiled;
    }

    public void setQueryFiled(String queryFiled) {
        QueryFiled = queryFiled;
    }

    public String getStatisStatus() {
        return StatisStatus;
    }

    public void setStatisStatus(String statisStatus) {
        StatisStatus = statisStatus;
    }

    public String getDepartmentCode() {
        return DepartmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        DepartmentCode = departmentCode;
    }

    /**
     * The accessors follow the boolean bean pattern isAes and setAes, dropping the Is prefix of
     * the field name.
     */
    public boolean isAes() {
        return IsAes;
    }

    public void setAes(boolean aes) {
        IsAes = aes;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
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
