/*
 * Carries one user action on a video: who acts, with name, account and head icon, which video, a
 * Behavior code, a Reamrk text, and the platform and application ids. The fields are split into
 * two groups, each with its own doc block, but all are plain properties whose setters store values
 * unchanged.
 */
package com.pelmedor.shortvideo.network.request;

public class VideoOptionsParams {

    /**
     * UserId : 用户ID
     * VideoId : 视频ID
     * Behavior : 行为
     * Reamrk : 备注
     * UserName : 用户昵称
     * UserHeadIcon: 用户头像
     * UserAccount : 用户账号
     * OrgId : 平台ID
     * AppId : 应用ID
     */

    private String UserName;
    private String UserAccount;
    private String UserHeadIcon;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getUserHeadIcon() {
        return UserHeadIcon;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        UserHeadIcon = userHeadIcon;
    }

    /**
     * UserId : 用户id
     * VideoId : 视频id
     * Behavior : 行为
     * Reamrk : 备注
     * OrgId : 平台id
     * AppId : 应用id
     */


    private String UserId;
    private String VideoId;
    /**
     * Behavior is a primitive int, so an unset action goes out as 0; the values it may take are
     * not defined in this class.
     */
    private int Behavior;
    /**
     * The field and its accessors are spelled Reamrk throughout, so any code that reads or writes
     * it must use that spelling.
     */
    private String Reamrk;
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

    public int getBehavior() {
        return Behavior;
    }

    public void setBehavior(int Behavior) {
        this.Behavior = Behavior;
    }

    public String getReamrk() {
        return Reamrk;
    }

    public void setReamrk(String Reamrk) {
        this.Reamrk = Reamrk;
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
