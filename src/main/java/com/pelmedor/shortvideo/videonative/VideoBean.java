package com.pelmedor.shortvideo.videonative;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;

/** One video file on the phone: its path, name, length (ms), size and thumbnail. */
public class VideoBean {
    private String videoNativePath;
    private String videoName;
    private long duration;
    private long size;
    private Bitmap thumbnail;
    private TXVideoEditConstants.TXVideoInfo videoInfo;

    public String getVideoNativePath() {
        return videoNativePath;
    }

    public void setVideoNativePath(String videoNativePath) {
        this.videoNativePath = videoNativePath;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    /** What the editor knows of the file, when it was read already; null otherwise. */
    public TXVideoEditConstants.TXVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(TXVideoEditConstants.TXVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
