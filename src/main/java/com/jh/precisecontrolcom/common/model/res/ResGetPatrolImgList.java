/*
 * Holds the media list for a store. Each Content entry has an id, a picture, an integer PicType, a
 * video id, text and a submit time, all carried as read with no conversion.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The pictures (PicType 1) and videos (PicType 2) taken at a store during patrols.
 */
public class ResGetPatrolImgList {
    private boolean IsSuccess;
    private String Message;
    /**
     * The list shares its element type's name Content. It stays null until set.
     */
    private List<Content> Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<Content> getContent() {
        return Content;
    }

    public void setContent(List<Content> content) {
        this.Content = content;
    }

    /**
     * One media item. Whether Picture or VideoId applies depends on PicType.
     */
    public static class Content {
        private String Id;
        private String Picture;
        private int PicType;
        /**
         * VideoId is a separate String, so a video entry can still carry a Picture value, for
         * example as its cover.
         */
        private String VideoId;
        private String Text;
        /**
         * SubTime is kept as a String. Any ordering or formatting has to parse it first.
         */
        private String SubTime;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String picture) {
            this.Picture = picture;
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

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            this.Text = text;
        }

        public String getSubTime() {
            return SubTime;
        }

        public void setSubTime(String subTime) {
            this.SubTime = subTime;
        }
    }
}
