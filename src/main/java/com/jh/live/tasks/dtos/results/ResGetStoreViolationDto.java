/*
 * Holds a store's violation capture reply as three nested levels. Content lists ViolationWrapper
 * groups, each group lists ViolationPic images in StoreDetail, and each image lists PicParams
 * marks in PicData. A reader walks the lists in that order, taking each mark as belonging to the
 * image at EleUrl. None of these classes carry @SerializedName, so the capitalized field names are
 * the keys a Gson reader with default naming expects.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店违规抓拍图片
 */
public class ResGetStoreViolationDto {

    private boolean IsSuccess;
    private String Message;
    /**
     * Each list level is null when its key is absent, so a walker checks Content, StoreDetail and
     * PicData before iterating.
     */
    private List<ViolationWrapper> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ViolationWrapper> getContent() {
        return Content;
    }

    public void setContent(List<ViolationWrapper> Content) {
        this.Content = Content;
    }

    /**
     * 一组违规抓拍
     */
    public static class ViolationWrapper {

        private List<ViolationPic> StoreDetail;

        public List<ViolationPic> getStoreDetail() {
            return StoreDetail;
        }

        public void setStoreDetail(List<ViolationPic> StoreDetail) {
            this.StoreDetail = StoreDetail;
        }
    }

    /**
     * 一张违规图片及标注
     */
    public static class ViolationPic {

        private String EleUrl;
        private List<PicParams> PicData;

        public String getEleUrl() {
            return EleUrl;
        }

        public void setEleUrl(String EleUrl) {
            this.EleUrl = EleUrl;
        }

        public List<PicParams> getPicData() {
            return PicData;
        }

        public void setPicData(List<PicParams> PicData) {
            this.PicData = PicData;
        }
    }

    /**
     * 图片上的一处标注：文字与位置、尺寸（按原图InitWidth×InitHeight）
     */
    public static class PicParams {

        /**
         * Left, Top, Width and Height are measured on an image of InitWidth by InitHeight. To draw
         * on a copy shown 540 wide when InitWidth is 1080, scale by 540/1080 = 0.5, so Left 200
         * becomes 100 and Width 300 becomes 150.
         */
        private String AttrTxt;
        /**
         * An absent InitWidth or InitHeight reads 0, which gives no scale factor.
         */
        private int InitWidth;
        private int InitHeight;
        private int Width;
        private int Height;
        private int Left;
        private int Top;

        public String getAttrTxt() {
            return AttrTxt;
        }

        public void setAttrTxt(String AttrTxt) {
            this.AttrTxt = AttrTxt;
        }

        public int getInitWidth() {
            return InitWidth;
        }

        public void setInitWidth(int InitWidth) {
            this.InitWidth = InitWidth;
        }

        public int getInitHeight() {
            return InitHeight;
        }

        public void setInitHeight(int InitHeight) {
            this.InitHeight = InitHeight;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public int getLeft() {
            return Left;
        }

        public void setLeft(int Left) {
            this.Left = Left;
        }

        public int getTop() {
            return Top;
        }

        public void setTop(int Top) {
            this.Top = Top;
        }
    }
}
