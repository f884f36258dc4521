package com.jh.monitorvideointerface.bean;

/**
 * Result handed back by the capture screen: whether it worked, whether it is a video, the id of
 * the saved five-element record and the files of the video or picture.
 */
public class FiveVideoReturnParam {
    private boolean Success;
    private boolean Video;
    private String SaveId;
    private PreviewModel.VideoModel VideoModel;
    private PreviewModel.PictureModel PictureModel;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    public boolean isVideo() {
        return Video;
    }

    public void setVideo(boolean video) {
        this.Video = video;
    }

    public String getSaveId() {
        return SaveId;
    }

    public void setSaveId(String saveId) {
        this.SaveId = saveId;
    }

    public PreviewModel.VideoModel getVideoModel() {
        return VideoModel;
    }

    public void setVideoModel(PreviewModel.VideoModel videoModel) {
        this.VideoModel = videoModel;
    }

    public PreviewModel.PictureModel getPictureModel() {
        return PictureModel;
    }

    public void setPictureModel(PreviewModel.PictureModel pictureModel) {
        this.PictureModel = pictureModel;
    }
}
