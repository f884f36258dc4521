/*
 * Holds the values of one save request as private fields with a getter and setter each, and nests
 * the type of one video piece, which PreviewModel also uses for its local video lists. Nothing
 * here checks, copies or derives a value: each setter stores what it is given and each getter
 * returns it, so numbers left unset read 0 and objects read null. The class and its nested type
 * are both Serializable, so a filled request and its pieces can be written through Java
 * serialization as long as the list instance itself is serializable.
 */
package com.jh.monitorvideointerface.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request that saves one five-element record (who, where, when, the picture and the videos):
 * the user and organisation, the business type, the place and coordinates, the picture files and
 * FlType (1 photo, 2 video) with the video pieces in FlLocationPathList.
 */
public class AddFiveInfoParamsV2 implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps reading streams after a field is added or removed: a
     * field new to the reader stays at its default and one the reader lacks is dropped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Field names keep their capital first letter while getters and setters use camel case, so
     * mapping by field sees AppId and mapping by bean property sees appId.
     */
    private String AppId;
    private String OrgId;
    private String UserId;
    private String UserAccount;
    private String UserName;
    private String BusinessTypeId;
    private String FlFaceImagePath;
    private int FlFaceImageType;
    /**
     * Latitude and longitude are plain doubles with no range check; an unset pair reads 0.0, 0.0,
     * which looks the same as a real point there.
     */
    private double FlLatitude;
    private double FlLongitude;
    private String FlLocation;
    private String FlProvinceCode;
    private String FlCityCode;
    private String FlDistrictCode;
    private String FlOriginalImagePath;
    private String FlThumbnaiPath;
    /**
     * Left unset, FlType reads 0, which is neither of the two values the class comment gives.
     */
    private int FlType;
    private List<FlLocationPathListBean> FlLocationPathList;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        this.UserAccount = userAccount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getBusinessTypeId() {
        return BusinessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.BusinessTypeId = businessTypeId;
    }

    public String getFlFaceImagePath() {
        return FlFaceImagePath;
    }

    public void setFlFaceImagePath(String flFaceImagePath) {
        this.FlFaceImagePath = flFaceImagePath;
    }

    public int getFlFaceImageType() {
        return FlFaceImageType;
    }

    public void setFlFaceImageType(int flFaceImageType) {
        this.FlFaceImageType = flFaceImageType;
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

    public String getFlLocation() {
        return FlLocation;
    }

    public void setFlLocation(String flLocation) {
        this.FlLocation = flLocation;
    }

    public String getFlProvinceCode() {
        return FlProvinceCode;
    }

    public void setFlProvinceCode(String flProvinceCode) {
        this.FlProvinceCode = flProvinceCode;
    }

    public String getFlCityCode() {
        return FlCityCode;
    }

    public void setFlCityCode(String flCityCode) {
        this.FlCityCode = flCityCode;
    }

    public String getFlDistrictCode() {
        return FlDistrictCode;
    }

    public void setFlDistrictCode(String flDistrictCode) {
        this.FlDistrictCode = flDistrictCode;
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

    public List<FlLocationPathListBean> getFlLocationPathList() {
        return FlLocationPathList;
    }

    /**
     * Stores the list reference, not a copy: changes made through the caller's list or through
     * getFlLocationPathList change this request too, and null is accepted.
     */
    public void setFlLocationPathList(List<FlLocationPathListBean> flLocationPathList) {
        this.FlLocationPathList = flLocationPathList;
    }

    /**
     * One video piece: the uploaded address (VideoPath), the local file (LocalVideo), where it
     * starts in the recording (ms, as text), its length in ms and its place in the order;
     * VideoFiveUp tells that it was uploaded.
     */
    public static class FlLocationPathListBean implements Serializable {
        /**
         * The pieces must be Serializable for the request to serialize with its list; the fixed id
         * of 1 keeps stored pieces readable after fields change.
         */
        private static final long serialVersionUID = 1L;

        private String VideoPath;
        private String LocalVideo;
        /**
         * The start time is text, so nothing here parses or compares it; a reader that needs
         * arithmetic must convert it.
         */
        private String StarTime;
        /**
         * A long, so lengths beyond the roughly 24.8 days of ms that an int holds still fit; unset
         * it reads 0.
         */
        private long VideoLength;
        /**
         * VideoSort is only stored; no code here orders the list by it, so list order and
         * VideoSort can disagree unless the caller keeps them in step.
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
