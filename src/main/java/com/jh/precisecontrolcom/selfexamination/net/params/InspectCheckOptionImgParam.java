/*
 * Wraps one Corpepsi object carrying a report Id and a picture or video reference for saving a
 * photo or video remark. Corpepsi has three constructors: an empty one, one setting Id,
 * PictureSrc, PicType and VideoId, and one setting Id, PictureSrc and OriginalPictureSrc. Any
 * field a constructor does not take stays null until its setter runs.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * 首页AI评分获取低分相关 操作--视频照片点评及保存 请求 参数实体
 */

public class InspectCheckOptionImgParam {

    private Corpepsi corpepsi;

    public Corpepsi getCorpepsi() {
        return corpepsi;
    }
    public void setCorpepsi(Corpepsi corpepsi) {
        this.corpepsi = corpepsi;
    }


    /**
     * An inner class, so outside code creates it as param.new Corpepsi(...) from an existing
     * InspectCheckOptionImgParam.
     */
    public class Corpepsi{
        private String Id;//报告ID
        private String PictureSrc;//照片地址

        public String getOriginalPictureSrc() {
            return OriginalPictureSrc;
        }

        public void setOriginalPictureSrc(String originalPictureSrc) {
            OriginalPictureSrc = originalPictureSrc;
        }

        private String OriginalPictureSrc;//原图

        private String PicType; //1 照片 2视频
        private String VideoId;//视频APPID

        public String getPicType() {
            return PicType;
        }

        public void setPicType(String picType) {
            PicType = picType;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public Corpepsi() {
        }

        /**
         * Photo-or-video form: OriginalPictureSrc is not set and stays null.
         */
        public Corpepsi(String id, String pictureSrc,String picType,String  videoId) {
            Id = id;
            PictureSrc = pictureSrc;
            PicType=picType;
            VideoId=videoId;
        }
        /**
         * Original-picture form: PicType and VideoId are not set, so both stay null unless
         * setPicType and setVideoId are called afterwards.
         */
        public Corpepsi(String id, String pictureSrc,String  originalPictureSrc) {
            Id = id;
            PictureSrc = pictureSrc;
            OriginalPictureSrc=originalPictureSrc;

        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getPictureSrc() {
            return PictureSrc;
        }

        public void setPictureSrc(String pictureSrc) {
            PictureSrc = pictureSrc;
        }
    }


}
