/*
 * Carries appId, releaseId, userId, linkId and state, all as strings, to record a receiver's
 * action on a notice.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Marks a received notice: state "1" read, "2" confirmed, by the receiver linkId.
 */
public class SubmiteCommunicateStateReq {
    private String appId;
    private String releaseId;
    private String userId;
    private String linkId;
    /**
     * state is text, so any value the caller puts in is kept as given; nothing here limits it to
     * the values the class comment names, and a null state stays null.
     */
    private String state;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkIdValue) {
        this.linkId = linkIdValue;
    }

    public String getState() {
        return state;
    }

    public void setState(String stateValue) {
        this.state = stateValue;
    }
}
