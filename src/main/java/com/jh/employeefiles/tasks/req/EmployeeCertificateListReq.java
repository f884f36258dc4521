/*
 * Carries only the user id for which a certificate list is asked; it is null until set.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeCertificateListReq {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }
}
