/*
 * Request body for a reminder about one rectification sheet: three identity strings plus the
 * sheet's id, each null until its setter is called.
 */
package com.jh.precisecontrolcom.selfexamination.model.req;

/**
 * Request to remind the store of a rectification sheet (HttpUtils.requestSendReformMessage).
 */
public class ReqSendRefromMessage {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * Id of the sheet to remind about; the class does not check it for null or empty.
     */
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

    public String getReformId() {
        return ReformId;
    }

    public void setReformId(String ReformId) {
        this.ReformId = ReformId;
    }
}
