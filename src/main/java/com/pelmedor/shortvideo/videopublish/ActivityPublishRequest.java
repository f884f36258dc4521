/*
 * Holds the values of an activity publish request: user, organisation and app ids, name, path,
 * image path and start and end dates, as nine String fields with plain getters and setters and no
 * checks of its own.
 */
package com.pelmedor.shortvideo.videopublish;

public class ActivityPublishRequest {
    private String UserId;
    private String UserName;
    private String ActivityName;
    private String ActivityPath;
    private String ActivityImagePath;
    /**
     * Dates are plain strings; nothing here parses or orders them, so any start-before-end rule
     * must be applied before these setters are called.
     */
    private String ActivityStartDate;
    private String ActivityEndDate;
    private String OrgId;
    private String AppId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getActivityPath() {
        return ActivityPath;
    }

    public void setActivityPath(String activityPath) {
        ActivityPath = activityPath;
    }

    public String getActivityImagePath() {
        return ActivityImagePath;
    }

    public void setActivityImagePath(String activityImagePath) {
        ActivityImagePath = activityImagePath;
    }

    public String getActivityStartDate() {
        return ActivityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        ActivityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return ActivityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        ActivityEndDate = activityEndDate;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
