/* Stand-in for the Tencent short-video (UGC) SDK (plain): com.tencent.ugc.TXVideoEditConstants. */
package com.tencent.ugc;

import android.graphics.Bitmap;

/** The editor's result codes and the records it hands back. */
public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;
    public static final int GENERATE_RESULT_LICENCE_VERIFICATION_FAILED = -5;

    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;

    /** What TXVideoInfoReader read from a video file; duration in milliseconds. */
    public static class TXVideoInfo {
        public Bitmap coverImage;
        public long duration;
        public long fileSize;
        public float fps;
        public int bitrate;
        public int width;
        public int height;
        public int audioSampleRate;
    }

    /** The outcome of generateVideo: retCode 0 (GENERATE_RESULT_OK) or an error with descMsg. */
    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
