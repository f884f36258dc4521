/*
 * Holds the answer to a paged video query: a success flag, a message, the total match count in
 * PageRow and a list of DataBean entries, one per video. Each DataBean carries the poster, store,
 * media and place of one video, with its like, comment, forward and play counts. It also records
 * whether the asker liked it, its source and the activity it belongs to. Data may be null as well
 * as empty, so code that iterates it must handle both.
 */
package com.pelmedor.shortvideo.network.result;

import java.util.List;

public class VodVideoResult {

    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;
    /** Total number of videos that match the query (all pages). */
    private int PageRow;

    public int getPageRow() {
        return PageRow;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String UserId;
        private String UserName;
        private String UserHeadIcon;
        private int UserType;
        /**
         * JoinStoreId is typed Object, not String as in the request classes, so reading it as text
         * needs a cast or toString, and a null value must be checked first.
         */
        private Object JoinStoreId;
        private String JoinStoreName;
        private String VideoCover;
        private String VideoDesc;
        private String VideoPath;
        /**
         * VideoLength, VideoLongitude and VideoLatitude are primitive doubles, so a missing value
         * reads as 0.0, which cannot be told apart from a real zero; a video at longitude 0.0 and
         * one with no coordinates look the same.
         */
        private double VideoLength;
        private String VideoDistrict;
        private double VideoLongitude;
        private double VideoLatitude;
        private String VideoLocation;
        /**
         * The three counts are ints that default to 0, so a freshly built entry shows no likes,
         * comments or forwards until they are set.
         */
        private int LikeCounts;
        private int CommentCounts;
        private int ForwardCounts;
        /**
         * IsLike is a primitive boolean read through isIsLike; it is false both when the flag was
         * set to false and when it was never set.
         */
        private boolean IsLike;
        private int ProvidersId;
        private String ProvidersVideoId;
        private String ActivityId;
        private String ActivityName;
        /**
         * ActivityProgress is an int that defaults to 0; its scale is not defined in this class.
         */
        private int ActivityProgress;

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String activityId) {
            ActivityId = activityId;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

        public Object getJoinStoreId() {
            return JoinStoreId;
        }

        public void setJoinStoreId(Object JoinStoreId) {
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

        public double getVideoLength() {
            return VideoLength;
        }

        public void setVideoLength(double VideoLength) {
            this.VideoLength = VideoLength;
        }

        public String getVideoDistrict() {
            return VideoDistrict;
        }

        public void setVideoDistrict(String VideoDistrict) {
            this.VideoDistrict = VideoDistrict;
        }

        public double getVideoLongitude() {
            return VideoLongitude;
        }

        public void setVideoLongitude(double VideoLongitude) {
            this.VideoLongitude = VideoLongitude;
        }

        public double getVideoLatitude() {
            return VideoLatitude;
        }

        public void setVideoLatitude(double VideoLatitude) {
            this.VideoLatitude = VideoLatitude;
        }

        public String getVideoLocation() {
            return VideoLocation;
        }

        public void setVideoLocation(String VideoLocation) {
            this.VideoLocation = VideoLocation;
        }

        public int getLikeCounts() {
            return LikeCounts;
        }

        public void setLikeCounts(int LikeCounts) {
            this.LikeCounts = LikeCounts;
        }

        public int getCommentCounts() {
            return CommentCounts;
        }

        public void setCommentCounts(int CommentCounts) {
            this.CommentCounts = CommentCounts;
        }

        public int getForwardCounts() {
            return ForwardCounts;
        }

        public void setForwardCounts(int ForwardCounts) {
            this.ForwardCounts = ForwardCounts;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        /**
         * setIsLike changes only this flag; LikeCounts is a separate field, so flipping the flag
         * does not adjust the count.
         */
        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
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

        public int getActivityProgress() {
            return ActivityProgress;
        }

        public void setActivityProgress(int activityProgress) {
            ActivityProgress = activityProgress;
        }

        /** How often the video was played. */
        private int PlayCounts;

        public int getPlayCounts() {
            return PlayCounts;
        }

        public void setPlayCounts(int playCounts) {
            PlayCounts = playCounts;
        }
    }
}
