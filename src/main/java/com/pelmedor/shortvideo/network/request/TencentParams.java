/*
 * Request body for the upload-signature call, with the app, organization and user ids as strings;
 * any field never set stays null.
 */
package com.pelmedor.shortvideo.network.request;

/** Asks for an upload signature for the user. */
public class TencentParams {

    private String AppId;
    private String OrgId;
    private String UserId;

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
}
