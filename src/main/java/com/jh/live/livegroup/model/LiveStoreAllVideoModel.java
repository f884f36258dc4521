/*
 * Holds the all-video result for a live store. It carries response status (Code, IsSuccess,
 * Message); display fields such as title, store icon, offline image and business hours; an int
 * layType; and four lists of images, videos, marks and LiveStoreVideoModel.Datas device entries.
 * Each list is stored and returned by reference, with no copying and no null checks.
 */
package com.jh.live.livegroup.model;

import java.util.List;

public class LiveStoreAllVideoModel {

    private int layType;
    private String businessHours;
    private String Code;
    private boolean IsSuccess;
    private String Message;
    private String storeIcon;
    private String liveOfflineImage;
    private String title;
    private List<ImageListBean> imageList;
    private List<VideoListBean> videoList;
    /**
     * No accessor uses this field's name; it is read and written only through getDatas and
     * setDatas.
     */
    private List<LiveStoreVideoModel.Datas> devList;
    private List<MarkListBean> markList;

    public List<MarkListBean> getMarkList() {
        return markList;
    }

    public void setMarkList(List<MarkListBean> markList) {
        this.markList = markList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * The boolean getter is getIsSuccess rather than isIsSuccess, matching the capitalized field.
     * It is false until setIsSuccess is called.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setLayType(int layType) {
        this.layType = layType;
    }

    /**
     * Returned as set; it defaults to 0 when never assigned, and no layout values are defined
     * here.
     */
    public int getLayType() {
        return layType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLiveOfflineImage(String liveOfflineImage) {
        this.liveOfflineImage = liveOfflineImage;
    }

    public String getLiveOfflineImage() {
        return liveOfflineImage;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setDatas(List<LiveStoreVideoModel.Datas> datas) {
        this.devList = datas;
    }

    /**
     * Returns the same list held in devList, so changes made through it change this model.
     */
    public List<LiveStoreVideoModel.Datas> getDatas() {
        return devList;
    }

    /**
     * Has the same MarkType and MarkContent pair as GetWaterListModel.WaterListBean, but it is a
     * separate type, so instances are not interchangeable.
     */
    public static class MarkListBean {

        private int MarkType;
        private String MarkContent;

        public int getMarkType() {
            return MarkType;
        }

        public void setMarkType(int markType) {
            MarkType = markType;
        }

        public String getMarkContent() {
            return MarkContent;
        }

        public void setMarkContent(String markContent) {
            MarkContent = markContent;
        }
    }

    /**
     * Holds only a URL and a title; VideoListBean adds a LibCover field alongside the same two.
     */
    public static class ImageListBean {

        private String LibUrl;
        private String LibTitle;

        public String getLibUrl() {
            return LibUrl;
        }

        public void setLibUrl(String LibUrl) {
            this.LibUrl = LibUrl;
        }

        public String getLibTitle() {
            return LibTitle;
        }

        public void setLibTitle(String LibTitle) {
            this.LibTitle = LibTitle;
        }
    }

    /**
     * Static nested like the other beans, so entries exist independently of any
     * LiveStoreAllVideoModel instance.
     */
    public static class VideoListBean {

        private String LibUrl;
        private String LibTitle;
        private String LibCover;

        public String getLibCover() {
            return LibCover;
        }

        public void setLibCover(String LibCover) {
            this.LibCover = LibCover;
        }

        public String getLibUrl() {
            return LibUrl;
        }

        public void setLibUrl(String LibUrl) {
            this.LibUrl = LibUrl;
        }

        public String getLibTitle() {
            return LibTitle;
        }

        public void setLibTitle(String LibTitle) {
            this.LibTitle = LibTitle;
        }
    }
}
