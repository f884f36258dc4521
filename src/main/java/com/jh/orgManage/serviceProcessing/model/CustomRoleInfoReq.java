package com.jh.orgManage.serviceProcessing.model;

/**
 * Asks for the roles of an organisation.
 */
public class CustomRoleInfoReq {
    private String OrgId;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }
}
