/*
 * Mutable holder of five strings: app id, org id, area code, department id and search user name.
 * Accessors store and return references unchanged, and any field that is not set stays null.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

public class GetLastFootPrintParams {

    private String AppId;
    private String OrgId;
    /**
     * AreaCode and DepartmentId are plain strings whose format is never checked, so any text,
     * including an empty string, is accepted.
     */
    private String AreaCode;
    private String DepartmentId;
    private String SearchUserName;

    public String getSearchUserName() {
        return SearchUserName;
    }

    public void setSearchUserName(String searchUserName) {
        SearchUserName = searchUserName;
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
}
