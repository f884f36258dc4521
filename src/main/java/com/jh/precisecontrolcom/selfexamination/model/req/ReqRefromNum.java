/*
 * Request body for the per-state sheet counts. It shares the identity fields, HandleType and
 * JustMe with the list request, adds ClientType, and has no filters or paging. Unset fields keep
 * their Java defaults: null strings and false.
 */
package com.jh.precisecontrolcom.selfexamination.model.req;

/**
 * Request of the rectification sheet counts per state (HttpUtils.requestGetReformNum).
 */
public class ReqRefromNum {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String ClientType;
    private String HandleType;
    /**
     * False until set to true.
     */
    private boolean JustMe;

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

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String ClientType) {
        this.ClientType = ClientType;
    }

    public String getHandleType() {
        return HandleType;
    }

    public void setHandleType(String HandleType) {
        this.HandleType = HandleType;
    }

    public boolean isJustMe() {
        return JustMe;
    }

    public void setJustMe(boolean JustMe) {
        this.JustMe = JustMe;
    }
}
