/*
 * Mutable holder of six string values: a department name, an app id, an org id, an area code, a
 * department id and a search user name. Each is reached through one getter and one setter, with no
 * checks or defaults.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

public class GetFootPrintUserCountParams {

    /**
     * DepartmentName is independent of DepartmentId. Setting one never updates the other, so the
     * two can disagree if they are filled from different sources.
     */
    private String DepartmentName;

    private String AppId;
    private String OrgId;
    private String AreaCode;
    private String DepartmentId;
    /**
     * SearchUserName is stored exactly as given, so an empty string and null remain distinct
     * values.
     */
    private String SearchUserName;

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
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

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getSearchUserName() {
        return SearchUserName;
    }

    public void setSearchUserName(String searchUserName) {
        SearchUserName = searchUserName;
    }
}
