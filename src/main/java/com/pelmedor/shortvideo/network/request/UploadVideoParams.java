/*
 * Collects the data sent when a short video is uploaded: who posts it, the store it is tied to,
 * the cover, description, path and length of the video, and where it was shot. It also records
 * where the video came from, the platform and application, and the activity it joins. Callers fill
 * it through setters, which store values unchanged, and toString renders every field in
 * declaration order on one line.
 */
package com.pelmedor.shortvideo.network.request;

/**
 * 短视频上传请求参数
 */
public class UploadVideoParams {
    /**
     * UserId : 用户
     * UserName : 名称
     * UserAccount : 用户账号
     * UserHeadIcon : 头像
     * UserType : 用户类型
     * JoinStoreId : 门店id
     * JoinStoreName : ..名称
     * VideoCover :视频封面
     * VideoDesc : 视频简介
     * VideoPath : 视频路径
     * VideoLength : 视频时长
     * VideoDistrict :地区
     * VideoLongitude :经度
     * VideoLatitude : 纬度
     * VideoLocation : 行政区域
     * ProvidersId : 视频来源
     * ProvidersVideoId : 视频来源id
     */

    private String UserId;
    private String UserName;
    private String UserAccount;
    private String UserHeadIcon;
    /**
     * UserType and ProvidersId are primitive ints, so when left unset they go out as 0; what each
     * number means is not fixed in this class.
     */
    private int UserType;
    private String JoinStoreId;
    private String JoinStoreName;
    private String VideoCover;
    private String VideoDesc;
    private String VideoPath;
    /**
     * VideoLength is a boxed Double, unlike the primitive double in VodVideoResult.DataBean, so it
     * can stay null; its getter then returns null, and unboxing that into a double throws a
     * NullPointerException.
     */
    private Double VideoLength;
    private String VideoDistrict;
    /**
     * Longitude and latitude are Strings here, while VodVideoResult.DataBean holds them as
     * doubles, so a coordinate must be handed over as text, for example "121.47" rather than
     * 121.47.
     */
    private String VideoLongitude;
    private String VideoLatitude;
    private String VideoLocation;
    /**
     * ProvidersId and ProvidersVideoId are independent fields, and nothing in this class checks
     * them against each other.
     */
    private int ProvidersId;
    private String ProvidersVideoId;
    private String OrgId;
    private String AppId;
    /**
     * ActivityId and ActivityName are set separately, so nothing here keeps the name in step with
     * the id.
     */
    private String ActivityId;
    private String ActivityName;

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserHeadIcon() {
        return UserHeadIcon;
    }

    public void setUserHeadIcon(String UserHeadIcon) {
        this.UserHeadIcon = UserHeadIcon;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getJoinStoreId() {
        return JoinStoreId;
    }

    public void setJoinStoreId(String JoinStoreId) {
        this.JoinStoreId = JoinStoreId;
    }

    public String getJoinStoreName() {
        return JoinStoreName;
    }

    public void setJoinStoreName(String JoinStoreName) {
        this.JoinStoreName = JoinStoreName;
    }

    public String getVideoCover() {
        return VideoCover;
    }

    public void setVideoCover(String VideoCover) {
        this.VideoCover = VideoCover;
    }

    public String getVideoDesc() {
        return VideoDesc;
    }

    public void setVideoDesc(String VideoDesc) {
        this.VideoDesc = VideoDesc;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String VideoPath) {
        this.VideoPath = VideoPath;
    }

    public Double getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(Double VideoLength) {
        this.VideoLength = VideoLength;
    }

    public String getVideoDistrict() {
        return VideoDistrict;
    }

    public void setVideoDistrict(String VideoDistrict) {
        this.VideoDistrict = VideoDistrict;
    }

    public String getVideoLongitude() {
        return VideoLongitude;
    }

    public void setVideoLongitude(String VideoLongitude) {
        this.VideoLongitude = VideoLongitude;
    }

    public String getVideoLatitude() {
        return VideoLatitude;
    }

    public void setVideoLatitude(String VideoLatitude) {
        this.VideoLatitude = VideoLatitude;
    }

    public String getVideoLocation() {
        return VideoLocation;
    }

    public void setVideoLocation(String VideoLocation) {
        this.VideoLocation = VideoLocation;
    }

    public int getProvidersId() {
        return ProvidersId;
    }

    public void setProvidersId(int ProvidersId) {
        this.ProvidersId = ProvidersId;
    }

    public String getProvidersVideoId() {
        return ProvidersVideoId;
    }

    public void setProvidersVideoId(String ProvidersVideoId) {
        this.ProvidersVideoId = ProvidersVideoId;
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

    @Override
    public String toString() {
        // Builds the text by concatenation: String fields are wrapped in single quotes and numbers
        // are not, and a null String shows as 'null' inside the quotes. For a fresh object with
        // only UserId set to "u1", the output starts UploadVideoParams{UserId='u1',
        // UserName='null', UserAccount='null', UserHeadIcon='null', UserType=0, and VideoLength
        // appears as VideoLength=null without quotes.
        return "UploadVideoParams{" +
                "UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserAccount='" + UserAccount + '\'' +
                ", UserHeadIcon='" + UserHeadIcon + '\'' +
                ", UserType=" + UserType +
                ", JoinStoreId='" + JoinStoreId + '\'' +
                ", JoinStoreName='" + JoinStoreName + '\'' +
                ", VideoCover='" + VideoCover + '\'' +
                ", VideoDesc='" + VideoDesc + '\'' +
                ", VideoPath='" + VideoPath + '\'' +
                ", VideoLength=" + VideoLength +
                ", VideoDistrict='" + VideoDistrict + '\'' +
                ", VideoLongitude='" + VideoLongitude + '\'' +
                ", VideoLatitude='" + VideoLatitude + '\'' +
                ", VideoLocation='" + VideoLocation + '\'' +
                ", ProvidersId=" + ProvidersId +
                ", ProvidersVideoId='" + ProvidersVideoId + '\'' +
                ", OrgId='" + OrgId + '\'' +
                ", AppId='" + AppId + '\'' +
                ", ActivityId='" + ActivityId + '\'' +
                ", ActivityName='" + ActivityName + '\'' +
                '}';
    }
}
