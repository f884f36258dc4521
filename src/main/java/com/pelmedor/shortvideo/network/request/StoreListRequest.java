/*
 * Request body for the user's store list: app, organization and user ids, the user's account and a
 * Type filter, all strings that stay null until set.
 */
package com.pelmedor.shortvideo.network.request;

/** Asks for the stores the user runs; Type "0" asks for all of them. */
public class StoreListRequest {

    private String AppId;
    private String OrgId;
    private String UserId;
    private String UserAccount;
    /**
     * Held as a string, not a number, so the filter is sent as text.
     */
    private String Type;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
