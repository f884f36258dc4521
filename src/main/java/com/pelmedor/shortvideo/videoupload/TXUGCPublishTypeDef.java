package com.pelmedor.shortvideo.videoupload;

/** The records and listener of a video upload (TXUGCPublish). */
public class TXUGCPublishTypeDef {

    /** Upload refused: no signature. */
    public static final int PUBLISH_RESULT_INVALID_SIGNATURE = 1012;
    /** Upload refused: no video file. */
    public static final int PUBLISH_RESULT_INVALID_VIDEOPATH = 1013;
    /** An upload is already running. */
    public static final int PUBLISH_RESULT_PUBLISH_PREPARE_ERROR = 1014;
    /** The file server could not take a file. */
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1015;

    /** What to upload: the video, its cover picture, and the signature the service issued. */
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
        public String fileName;
    }

    /** retCode 0 with the addresses of the uploaded video and cover, or an error with descMsg. */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
