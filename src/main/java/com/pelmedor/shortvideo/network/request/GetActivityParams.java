/*
 * Holds the platform, application and user ids sent with an activity request; all three are
 * Strings that stay null until set and are stored without checks.
 */
package com.pelmedor.shortvideo.network.request;

public class GetActivityParams {

    /**
     * OrgId : 平台id
     * AppId : 应用id
     * UserId : 用户id
     */

    private String OrgId;
    private String AppId;
    private String UserId;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
