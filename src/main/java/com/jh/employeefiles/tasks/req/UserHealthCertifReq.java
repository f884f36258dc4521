/*
 * Carries only the user id whose health certificates are asked for.
 */
package com.jh.employeefiles.tasks.req;

public class UserHealthCertifReq {
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
