/*
 * Carries the ids a video deletion request needs: the user, the video, the platform and the
 * application. Each is a String that is stored and returned unchanged, and any id that is never
 * set stays null.
 */
package com.pelmedor.shortvideo.network.request;

public class DeleteVideoParams {

    /**
     * UserId : 用户id
     * VideoId : 视频id
     * OrgId : 平台id
     * AppId : 应用id
     */

    private String UserId;
    private String VideoId;
    private String OrgId;
    private String AppId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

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
}
