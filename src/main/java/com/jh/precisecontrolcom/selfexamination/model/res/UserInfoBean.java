/*
 * Plain holder of the signed-in employee's details as stored in preferences: eight strings, each
 * with a getter and setter that do no checking, so any of them can be null or empty. The class has
 * no logic beyond these accessors.
 */
package com.jh.precisecontrolcom.selfexamination.model.res;

/**
 * The signed-in employee as kept in the "basicuserinfosp" preferences under "employeeinfo"
 * (JSON): name, ids, organisation and contact.
 */
public class UserInfoBean {
    /**
     * The request beans of this package have fields with the same names, UserId and OrgId; nothing
     * in this class copies values between them.
     */
    private String UserId;
    private String Name;
    private String Account;
    private String OrgId;
    private String OrgName;
    private String DepartmentName;
    private String Phone;
    /**
     * Head icon, kept as a string; this class neither loads nor checks it.
     */
    private String HeadIcon;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        this.Account = account;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        this.OrgName = orgName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.DepartmentName = departmentName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getHeadIcon() {
        return HeadIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.HeadIcon = headIcon;
    }
}
