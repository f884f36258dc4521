package com.pelmedor.shortvideo.common.utils;

/** Settings and intent keys of the recording and publishing screens. */
public class TCConstants {
    /** A picked video longer than this many seconds is cut to its first seconds. */
    public static final int VIDEO_CUT_FROM_TIME = 15;
    /** Shortest and longest recording, in milliseconds. */
    public static final int MIN_RECORD_DURATION = 2000;
    public static final int MAX_RECORD_DURATION = 15000;

    /** Intent extra: the video was picked from the phone, not recorded. */
    public static final String VIDEO_NATIVE = "video_native";
    public static final String VIDEO_RECORD_VIDEPATH = "path";
    public static final String VIDEO_RECORD_COVERPATH = "coverpath";
    public static final String VIDEO_RECORD_DURATION = "duration";
    public static final String VIDEO_RECORD_TYPE = "type";
    /** type: recorded here (1) or picked from the phone (2). */
    public static final int VIDEO_RECORD_TYPE_UGC_RECORD = 1;
    public static final int VIDEO_RECORD_TYPE_PLAY = 2;
}
