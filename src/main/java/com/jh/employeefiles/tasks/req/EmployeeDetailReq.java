/*
 * Identifies an employee by user, organisation, store and account, each a string with a getter and
 * setter.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeDetailReq {
    private String userId;
    private String orgId;
    private String userAccount;
    private String storeId;


    /**
     * Leaves all four fields null.
     */
    public EmployeeDetailReq() {
    }

    /**
     * Sets user, organisation and store in that order; userAccount is not an argument and stays
     * null unless setUserAccount is called.
     */
    public EmployeeDetailReq(String userId, String orgId, String storeId) {
        this.userId = userId;
        this.orgId = orgId;
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccountValue) {
        this.userAccount = userAccountValue;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeIdValue) {
        this.storeId = storeIdValue;
    }
}
