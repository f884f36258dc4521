/*
 * Holds the user, organisation and store that scope a list of entries, with a getter and setter
 * for each.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeEntryListReq {
    /**
     * storeId is declared first, yet the constructor takes it last, after userId and orgId.
     */
    private String storeId;
    private String userId;
    private String orgId;


    public EmployeeEntryListReq() {
    }

    /**
     * Argument order is user, organisation, store; swapping two string arguments still compiles
     * but stores the wrong ids.
     */
    public EmployeeEntryListReq(String userId, String orgId, String storeId) {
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
