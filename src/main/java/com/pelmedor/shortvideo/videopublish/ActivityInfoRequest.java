/*
 * A request body that names the caller by AppId, OrgId and UserId and the wanted activity by Id;
 * every field is a string that stays null until set.
 */
package com.pelmedor.shortvideo.videopublish;

/** Asks for the activity with this Id. */
public class ActivityInfoRequest {

    private String AppId;
    private String OrgId;
    private String UserId;
    private String Id;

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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
