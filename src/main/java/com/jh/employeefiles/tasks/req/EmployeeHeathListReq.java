/*
 * Names the user, and optionally the organisation, whose health list is asked for.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeHeathListReq {
    private String userId;
    private String orgId;


    public EmployeeHeathListReq() {
    }

    /**
     * Sets only userId; orgId stays null until setOrgId is called.
     */
    public EmployeeHeathListReq(String userId) {
        this.userId = userId;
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
}
