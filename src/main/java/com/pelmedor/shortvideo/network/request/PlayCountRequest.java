/*
 * Request body for counting a play: the app and organization ids plus the video id, all strings
 * that stay null until set.
 */
package com.pelmedor.shortvideo.network.request;

/** Counts one play of VideoId. */
public class PlayCountRequest {

    private String AppId;
    private String OrgId;
    private String VideoId;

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

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }
}
