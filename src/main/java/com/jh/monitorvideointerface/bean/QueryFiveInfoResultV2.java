/*
 * Mirrors the shape of a query reply in three nested levels: the outcome, a DataBean with one
 * record, and that record's list of video pieces. Every field sits behind a plain getter and
 * setter, so nothing is derived, checked or copied. None of the three classes is Serializable,
 * unlike the save request and its piece type.
 */
package com.jh.monitorvideointerface.bean;

import java.util.List;

/**
 * Reply of the five-element record query: IsSuccess, Message and the record in Data, with its
 * video pieces in FlLocationPathList.
 */
public class QueryFiveInfoResultV2 {
    /**
     * The getter is named isIsSuccess, so the bean property it exposes is isSuccess, while the
     * field itself is IsSuccess.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Data is null until set, and nothing ties it to IsSuccess, so a caller checks it before
     * reading the record.
     */
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean {
        private String Id;
        private String UserName;
        private String FlLocation;
        /**
         * Coordinates are plain doubles with no range check; an unset pair reads 0.0.
         */
        private double FlLatitude;
        private double FlLongitude;
        private String FlOriginalImagePath;
        private String FlThumbnaiPath;
        /**
         * FlType reads 0 when unset; the values the save request describes are not checked here.
         */
        private int FlType;
        /**
         * CreateTime is kept as text; nothing here parses it, so its format is whatever was
         * stored.
         */
        private String CreateTime;
        /**
         * The setter keeps the given list reference rather than a copy, so later changes to that
         * list show through getFlLocationPathList.
         */
        private List<FlLocationPathListBean> FlLocationPathList;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public String getFlLocation() {
            return FlLocation;
        }

        public void setFlLocation(String flLocation) {
            this.FlLocation = flLocation;
        }

        public double getFlLatitude() {
            return FlLatitude;
        }

        public void setFlLatitude(double flLatitude) {
            this.FlLatitude = flLatitude;
        }

        public double getFlLongitude() {
            return FlLongitude;
        }

        public void setFlLongitude(double flLongitude) {
            this.FlLongitude = flLongitude;
        }

        public String getFlOriginalImagePath() {
            return FlOriginalImagePath;
        }

        public void setFlOriginalImagePath(String flOriginalImagePath) {
            this.FlOriginalImagePath = flOriginalImagePath;
        }

        public String getFlThumbnaiPath() {
            return FlThumbnaiPath;
        }

        public void setFlThumbnaiPath(String flThumbnaiPath) {
            this.FlThumbnaiPath = flThumbnaiPath;
        }

        public int getFlType() {
            return FlType;
        }

        public void setFlType(int flType) {
            this.FlType = flType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public List<FlLocationPathListBean> getFlLocationPathList() {
            return FlLocationPathList;
        }

        public void setFlLocationPathList(List<FlLocationPathListBean> flLocationPathList) {
            this.FlLocationPathList = flLocationPathList;
        }

        /**
         * A separate type with the same fields as AddFiveInfoParamsV2.FlLocationPathListBean; the
         * two are not assignable to each other, so moving pieces between a query reply and a save
         * request or PreviewModel means copying each field.
         */
        public static class FlLocationPathListBean {
            private String VideoPath;
            private String LocalVideo;
            /**
             * StarTime is text and VideoLength a long; neither is converted or checked here.
             */
            private String StarTime;
            private long VideoLength;
            /**
             * VideoSort is only stored; nothing here orders the list by it.
             */
            private int VideoSort;
            private boolean VideoFiveUp;

            public String getVideoPath() {
                return VideoPath;
            }

            public void setVideoPath(String videoPath) {
                this.VideoPath = videoPath;
            }

            public String getLocalVideo() {
                return LocalVideo;
            }

            public void setLocalVideo(String localVideo) {
                this.LocalVideo = localVideo;
            }

            public String getStarTime() {
                return StarTime;
            }

            public void setStarTime(String starTime) {
                this.StarTime = starTime;
            }

            public long getVideoLength() {
                return VideoLength;
            }

            public void setVideoLength(long videoLength) {
                this.VideoLength = videoLength;
            }

            public int getVideoSort() {
                return VideoSort;
            }

            public void setVideoSort(int videoSort) {
                this.VideoSort = videoSort;
            }

            public boolean isVideoFiveUp() {
                return VideoFiveUp;
            }

            public void setVideoFiveUp(boolean videoFiveUp) {
                this.VideoFiveUp = videoFiveUp;
            }
        }
    }
}
