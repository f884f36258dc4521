package com.jh.orgManage.serviceProcessing.model;

/**
 * Asks for the positions of an organisation.
 */
public class PositionReq {
    private String OrgId;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }
}
