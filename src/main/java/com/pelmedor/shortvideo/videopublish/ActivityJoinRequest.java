/*
 * A request body that names the caller by AppId, OrgId and UserId and the activity to join by
 * ActivityId; each field is stored as given and stays null until set.
 */
package com.pelmedor.shortvideo.videopublish;

/** Joins the user to the activity ActivityId. */
public class ActivityJoinRequest {

    private String AppId;
    private String OrgId;
    private String UserId;
    private String ActivityId;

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

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }
}
