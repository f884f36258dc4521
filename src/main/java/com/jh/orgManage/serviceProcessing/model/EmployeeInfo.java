/*
 * Mirrors one employee record; each field name is the reply key. There are only plain getters and
 * setters with no checks, so any String may be null and both flags default to false when absent.
 * OrgManageMainActivity builds each list row from Name, LoginAccount and PositionName.
 */
package com.jh.orgManage.serviceProcessing.model;

/**
 * An employee of the organisation: account (phone), name, number, department, position, roles, manager and on-the-job flags.
 */
public class EmployeeInfo {
    /**
     * OrgManageMainActivity opens an employee by EmployeeId when it is non-empty, and falls back
     * to this Id otherwise.
     */
    private String Id;
    /**
     * When this is present and non-empty, the employee screen is opened with it rather than with
     * Id.
     */
    private String EmployeeId;
    private String OrgId;
    private String SubId;
    /**
     * Shown in the list row after the name; a null account is shown as an empty string.
     */
    private String LoginAccount;
    /**
     * Joined into the list row as it is, before the account.
     */
    private String Name;
    private String HeaderIcon;
    private String EmpRelationCode;
    /**
     * DepartmentId and DeptId are separate keys, and nothing here keeps them in step.
     */
    private String DepartmentId;
    private String DeptId;
    private String DeptName;
    private String PositionId;
    /**
     * Appended to the list row only when non-empty.
     */
    private String PositionName;
    private String RoleInfo;
    private String Role;
    /**
     * Both flags are plain booleans, so a reply without the key reads as false.
     */
    private boolean IsLeaders;
    private boolean IsEnable;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.EmployeeId = employeeId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String subId) {
        this.SubId = subId;
    }

    public String getLoginAccount() {
        return LoginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.LoginAccount = loginAccount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getHeaderIcon() {
        return HeaderIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.HeaderIcon = headerIcon;
    }

    public String getEmpRelationCode() {
        return EmpRelationCode;
    }

    public void setEmpRelationCode(String empRelationCode) {
        this.EmpRelationCode = empRelationCode;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.DepartmentId = departmentId;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        this.DeptId = deptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        this.DeptName = deptName;
    }

    public String getPositionId() {
        return PositionId;
    }

    public void setPositionId(String positionId) {
        this.PositionId = positionId;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        this.PositionName = positionName;
    }

    public String getRoleInfo() {
        return RoleInfo;
    }

    public void setRoleInfo(String roleInfo) {
        this.RoleInfo = roleInfo;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        this.Role = role;
    }

    public boolean isIsLeaders() {
        return IsLeaders;
    }

    public void setIsLeaders(boolean isLeaders) {
        this.IsLeaders = isLeaders;
    }

    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.IsEnable = isEnable;
    }
}
