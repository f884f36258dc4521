package com.pelmedor.shortvideo.network;

import com.jh.common.app.application.AddressConfig;

/**
 * Addresses of the short-video service: videos and their likes, comments, shares and plays, the
 * stores a video can join, the upload signature, and the campaigns (activities) videos take part in.
 */
public class HttpUtils {

    private static final String SV = "Pelmedor.AMP.ShortVideo.SV.ShortVideoSV.svc/";
    private static final String ACTIVITY = "Pelmedor.AMP.ShortVideo.SV.VideoActivitySV.svc/";

    private static String getBaseAddress() {
        return AddressConfig.getInstance().getAddress("FiveInfoAddress");
    }

    /** One page of videos (all, one user's, one store's or one activity's). */
    public static String requestVideoList() {
        return getBaseAddress() + SV + "GetVideoList";
    }

    /** Like (20), cancel like (21), comment (30) or share (40) one video. */
    public static String requestVideoV2Option() {
        return getBaseAddress() + SV + "VideoOperationV2";
    }

    /** One page of a video's comments. */
    public static String requestComments() {
        return getBaseAddress() + SV + "GetVideoComments";
    }

    /** Counts one play of a video. */
    public static String requestPlayCount() {
        return getBaseAddress() + SV + "AddPlayCount";
    }

    /** Stores near the user that a new video can join. */
    public static String requestStores() {
        return getBaseAddress() + SV + "GetNearbyStores";
    }

    /** The signature a video upload needs. */
    public static String requestAutoTencent() {
        return getBaseAddress() + SV + "GetUploadSign";
    }

    /** Publishes an uploaded video. */
    public static String requestVideoUploading() {
        return getBaseAddress() + SV + "UploadVideo";
    }

    /** Deletes one of the user's videos. */
    public static String deleteVideo() {
        return getBaseAddress() + SV + "DeleteVideo";
    }

    /** The logo of one store. */
    public static String requestStoreLogo() {
        return getBaseAddress() + SV + "GetStoreLogo";
    }

    /** The stores the user runs. */
    public static String requestMineStoreList() {
        return getBaseAddress() + SV + "GetMyStoreList";
    }

    /** The activity running now. */
    public static String requestActivity() {
        return getBaseAddress() + ACTIVITY + "GetActivity";
    }

    /** One activity's details. */
    public static String getActivityInfo() {
        return getBaseAddress() + ACTIVITY + "GetActivityInfo";
    }

    /** One page of the activity square. */
    public static String getActivitySquare() {
        return getBaseAddress() + ACTIVITY + "GetActivitySquare";
    }

    /** One page of the activities the user published. */
    public static String geActivityMine() {
        return getBaseAddress() + ACTIVITY + "GetMyActivities";
    }

    /** Publishes a new activity (it waits for review). */
    public static String publishActivity() {
        return getBaseAddress() + ACTIVITY + "PublishActivity";
    }

    /** Joins the user to an activity. */
    public static String joinActivity() {
        return getBaseAddress() + ACTIVITY + "JoinActivity";
    }

    /** Deletes one of the user's activities. */
    public static String deleteActivity() {
        return getBaseAddress() + ACTIVITY + "DeleteActivity";
    }
}
