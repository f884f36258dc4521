/*
 * Carries the ids needed to audit one rectification sheet: the caller's app, organisation and
 * user, plus the enforcement id and the sheet id. Each is set on its own through a setter.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Request to pass (audit) the rectification sheet ReformId made after the enforcement EnforcingId.
 */
public class EnforcingReformAuditParams {
    /**
     * Every field starts null, and a field that is never set stays null; no default is filled in
     * here.
     */
    private String AppId;
    private String OrgId;
    private String UserId;
    private String EnforcingId;
    private String ReformId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getEnforcingId() {
        return EnforcingId;
    }

    public void setEnforcingId(String EnforcingId) {
        this.EnforcingId = EnforcingId;
    }

    public String getReformId() {
        return ReformId;
    }

    public void setReformId(String ReformId) {
        this.ReformId = ReformId;
    }
}
