/*
 * Serializable record of one activity, used both as the detail response's data and as the items of
 * the published list, and rebuilt locally after publishing. Dates are plain strings shown
 * verbatim. The two int codes ActivityStatus and ActivityProgress decide which screen a list item
 * opens.
 */
package com.pelmedor.shortvideo.videopublish;

import java.io.Serializable;

public class ActivityInfoBean implements Serializable {
    private String Id;
    private String UserName;
    private String ActivityName;
    /**
     * Displayed as the body text of the detail page's content row.
     */
    private String ActivityPath;
    /**
     * Loaded as the logo image; a null or empty value skips loading.
     */
    private String ActivityImagePath;
    /**
     * Start and end dates are shown exactly as stored, with no parsing.
     */
    private String ActivityStartDate;
    private String ActivityEndDate;
    /**
     * A value of 0 or 2 sends a list click to the detail page. Any other value defers to
     * ActivityProgress.
     */
    private int ActivityStatus;
    /**
     * Consulted only when the status is neither 0 nor 2. A value of 0 then opens the detail page,
     * and any other value is passed to TCActivity.toActivity.
     */
    private int ActivityProgress;
    private int JoinUserCount;
    private int JoinCount;
    private String ActivitySubDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        ActivityStatus = activityStatus;
    }

    public int getActivityProgress() {
        return ActivityProgress;
    }

    public void setActivityProgress(int activityProgress) {
        ActivityProgress = activityProgress;
    }

    public int getJoinUserCount() {
        return JoinUserCount;
    }

    public void setJoinUserCount(int joinUserCount) {
        JoinUserCount = joinUserCount;
    }

    public int getJoinCount() {
        return JoinCount;
    }

    public void setJoinCount(int joinCount) {
        JoinCount = joinCount;
    }

    public String getActivitySubDate() {
        return ActivitySubDate;
    }

    public void setActivitySubDate(String activitySubDate) {
        ActivitySubDate = activitySubDate;
    }
}
