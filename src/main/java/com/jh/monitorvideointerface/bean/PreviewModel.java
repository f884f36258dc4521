/*
 * Bundles the result of one capture as a Serializable object: the start parameters it ran with, a
 * video flag, and two nested models holding local and uploaded file addresses. Every field is
 * stored and returned as given; the Video flag and the two models are not tied together, so a
 * reader picks the model by isVideo and may find the other one null. The upload flags and face
 * state are public fields, read and written without setters.
 */
package com.jh.monitorvideointerface.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the capture screen produced: the start parameters, whether it is a video, and the local
 * and uploaded files of the video or of the picture (before/after pictures and the
 * five-element pieces). mFaceState is the result of the face check (see OnFaceBack).
 */
public class PreviewModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * FiveVideoStartParam is itself Serializable, which a PreviewModel needs in order to serialize
     * with its start parameters.
     */
    private FiveVideoStartParam StartParam;
    private boolean Video;
    /**
     * VideoModel and PictureModel each name both a field and a nested type; inside this class a
     * bare name in an expression means the field.
     */
    private VideoModel VideoModel;
    private PictureModel PictureModel;

    public FiveVideoStartParam getStartParam() {
        return StartParam;
    }

    public void setStartParam(FiveVideoStartParam startParam) {
        this.StartParam = startParam;
    }

    public boolean isVideo() {
        return Video;
    }

    public void setVideo(boolean video) {
        this.Video = video;
    }

    public VideoModel getVideoModel() {
        return VideoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.VideoModel = videoModel;
    }

    public PictureModel getPictureModel() {
        return PictureModel;
    }

    public void setPictureModel(PictureModel pictureModel) {
        this.PictureModel = pictureModel;
    }

    public static class VideoModel implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Defaults to 0, which is neither state OnFaceBack reports, so an unset state stands apart
         * from a reported one.
         */
        public int mFaceState;
        /** Upload state of the video, its first frame and the picture before it. */
        public boolean isVideoUp;
        public boolean isFirstUp;
        public boolean isBeforeUp;

        /**
         * Each Local field has an Http partner; the public flags are separate from them, so an
         * Http address with a false flag can occur unless the writer keeps them in step.
         */
        private String LocalVideo;
        private String LocalFirstUrl;
        private String LocalBeforeUrl;
        private String HttpVideoUrl;
        private String HttpFirstUrl;
        private String HttpBeforeUrl;
        /**
         * The list holds the same piece type as AddFiveInfoParamsV2, so it can go to
         * setFlLocationPathList without conversion; since that setter keeps the reference, both
         * objects would then share one list.
         */
        private List<AddFiveInfoParamsV2.FlLocationPathListBean> LocalFiveVideoUrls;

        public String getLocalVideo() {
            return LocalVideo;
        }

        public void setLocalVideo(String localVideo) {
            this.LocalVideo = localVideo;
        }

        public String getLocalFirstUrl() {
            return LocalFirstUrl;
        }

        public void setLocalFirstUrl(String localFirstUrl) {
            this.LocalFirstUrl = localFirstUrl;
        }

        public String getLocalBeforeUrl() {
            return LocalBeforeUrl;
        }

        public void setLocalBeforeUrl(String localBeforeUrl) {
            this.LocalBeforeUrl = localBeforeUrl;
        }

        public String getHttpVideoUrl() {
            return HttpVideoUrl;
        }

        public void setHttpVideoUrl(String httpVideoUrl) {
            this.HttpVideoUrl = httpVideoUrl;
        }

        public String getHttpFirstUrl() {
            return HttpFirstUrl;
        }

        public void setHttpFirstUrl(String httpFirstUrl) {
            this.HttpFirstUrl = httpFirstUrl;
        }

        public String getHttpBeforeUrl() {
            return HttpBeforeUrl;
        }

        public void setHttpBeforeUrl(String httpBeforeUrl) {
            this.HttpBeforeUrl = httpBeforeUrl;
        }

        public List<AddFiveInfoParamsV2.FlLocationPathListBean> getLocalFiveVideoUrls() {
            return LocalFiveVideoUrls;
        }

        public void setLocalFiveVideoUrls(List<AddFiveInfoParamsV2.FlLocationPathListBean> localFiveVideoUrls) {
            this.LocalFiveVideoUrls = localFiveVideoUrls;
        }
    }

    public static class PictureModel implements Serializable {
        private static final long serialVersionUID = 1L;
        public int mFaceState;
        /** Upload state of the picture before and after the check. */
        public boolean isBeforeUp;
        public boolean IsAfterUP;

        /**
         * The before and after pictures each have a local and an uploaded address; unset ones read
         * null.
         */
        private String LocalBeforeUrl;
        private String LocalAfterUrl;
        private String HttpBeforeUrl;
        private String HttpAfterUrl;
        /**
         * FiveVideos uses the same piece type as VideoModel's list and the save request, and is
         * likewise stored by reference.
         */
        private List<AddFiveInfoParamsV2.FlLocationPathListBean> FiveVideos;

        public String getLocalBeforeUrl() {
            return LocalBeforeUrl;
        }

        public void setLocalBeforeUrl(String localBeforeUrl) {
            this.LocalBeforeUrl = localBeforeUrl;
        }

        public String getLocalAfterUrl() {
            return LocalAfterUrl;
        }

        public void setLocalAfterUrl(String localAfterUrl) {
            this.LocalAfterUrl = localAfterUrl;
        }

        public String getHttpBeforeUrl() {
            return HttpBeforeUrl;
        }

        public void setHttpBeforeUrl(String httpBeforeUrl) {
            this.HttpBeforeUrl = httpBeforeUrl;
        }

        public String getHttpAfterUrl() {
            return HttpAfterUrl;
        }

        public void setHttpAfterUrl(String httpAfterUrl) {
            this.HttpAfterUrl = httpAfterUrl;
        }

        public List<AddFiveInfoParamsV2.FlLocationPathListBean> getFiveVideos() {
            return FiveVideos;
        }

        public void setFiveVideos(List<AddFiveInfoParamsV2.FlLocationPathListBean> fiveVideos) {
            this.FiveVideos = fiveVideos;
        }
    }
}
