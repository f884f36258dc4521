/*
 * Carries one entity code for a request of certificate types; it is null until set.
 */
package com.jh.employeefiles.tasks.req;

public class GetCertifTypesReq {
    private String EntityCode;

    public String getEntityCode() {
        return EntityCode;
    }

    public void setEntityCode(String entityCode) {
        this.EntityCode = entityCode;
    }
}
