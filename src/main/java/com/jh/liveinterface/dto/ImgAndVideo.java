/*
 * Serializable entry in an image/video browse list. It holds a type code, an image URL, a video
 * URL, a video id and an index.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 浏览的一项：图片或视频
 */
public class ImgAndVideo implements Serializable {

    private int type; // 1图片，2视频
    /**
     * Nothing ties the type code to which URL is filled, so readers should check getType before
     * relying on videoUrl.
     */
    private String imageUrl;
    private String videoUrl;
    private String videoId;
    /**
     * Position of the item; reads 0 if never set, the same as the first item.
     */
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
