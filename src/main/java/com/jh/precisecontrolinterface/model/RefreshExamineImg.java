package com.jh.precisecontrolinterface.model;

import java.io.Serializable;

/**
 * Posted when a self-inspection picture was retaken or an item was submitted: ImgIndex is the
 * position of the picture in the shown list, ImgId/ImgUrl the picture, PicType 1 photo or 2
 * video; RefreshAllView asks the whole list of InspectOptionId to reload.
 */
public class RefreshExamineImg implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ImgId;
    private int ImgIndex;
    private String ImgUrl;
    private String InspectOptionId;
    private int PicType;
    private String VideoId;
    private String VideoPath;
    private boolean RefreshAllView;
    private boolean Success;

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        this.ImgId = imgId;
    }

    public int getImgIndex() {
        return ImgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.ImgIndex = imgIndex;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        this.InspectOptionId = inspectOptionId;
    }

    public int getPicType() {
        return PicType;
    }

    public void setPicType(int picType) {
        this.PicType = picType;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        this.VideoId = videoId;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        this.VideoPath = videoPath;
    }

    public boolean isRefreshAllView() {
        return RefreshAllView;
    }

    public void setRefreshAllView(boolean refreshAllView) {
        this.RefreshAllView = refreshAllView;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }
}
