/*
 * Serializable tree describing a demonstration area on a map. The top object holds a title and a
 * ContentBean. That bean holds one DemoAreaInfoBean with the area's details, plus a list of
 * MapAnnotationInfoListBean groups. Each group holds its own list of MapAnnotationListBean
 * markers. Image and video addresses at the area level are lists of UrlBean wrappers. Field names
 * keep a leading capital. If the JSON is read with Gson's default field naming, keys must match
 * them exactly, and a field renamed to camelCase would quietly stay null.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 示范区地图数据：示范区介绍与各类标注
 */
public class ChangeMapCommonData implements Serializable {

    private String detailTitle;
    /**
     * Named Content with a capital letter, unlike detailTitle beside it, so the two fields follow
     * different key spellings.
     */
    private ContentBean Content;

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    /**
     * Returns the stored ContentBean itself; changes made through it show in this object.
     */
    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    /**
     * 示范区内容
     */
    public static class ContentBean implements Serializable {

        /**
         * Single introduction block for the area; null until set.
         */
        private DemoAreaInfoBean DemoAreaInfo;
        /**
         * Outer list of annotation groups. Each entry holds its own inner marker list, so walking
         * all markers needs two nested loops.
         */
        private List<MapAnnotationInfoListBean> MapAnnotationInfoList;

        public DemoAreaInfoBean getDemoAreaInfo() {
            return DemoAreaInfo;
        }

        public void setDemoAreaInfo(DemoAreaInfoBean DemoAreaInfo) {
            this.DemoAreaInfo = DemoAreaInfo;
        }

        /**
         * Returns the list reference directly with no copy, so adding or removing entries through
         * it changes this bean.
         */
        public List<MapAnnotationInfoListBean> getMapAnnotationInfoList() {
            return MapAnnotationInfoList;
        }

        public void setMapAnnotationInfoList(List<MapAnnotationInfoListBean> MapAnnotationInfoList) {
            this.MapAnnotationInfoList = MapAnnotationInfoList;
        }
    }

    /**
     * 示范区介绍
     */
    public static class DemoAreaInfoBean implements Serializable {

        /**
         * Area name, business time, address and remark are all free text kept as given.
         */
        private String DemoName;
        private String BusTime;
        private String Address;
        /**
         * Distance here is a double defaulting to 0.0, while MapAnnotationListBean.Distance is a
         * String. Code reading both must convert one side.
         */
        private double Distance;
        private String Remark;
        /**
         * Image and video addresses are lists of UrlBean, not plain strings. Each address is read
         * through getValue, and either list may be null when absent.
         */
        private List<UrlBean> ImgUrl;
        private List<UrlBean> VideoUrl;

        public String getDemoName() {
            return DemoName;
        }

        public void setDemoName(String DemoName) {
            this.DemoName = DemoName;
        }

        public String getBusTime() {
            return BusTime;
        }

        public void setBusTime(String BusTime) {
            this.BusTime = BusTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public List<UrlBean> getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(List<UrlBean> ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public List<UrlBean> getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(List<UrlBean> VideoUrl) {
            this.VideoUrl = VideoUrl;
        }
    }

    /**
     * 一类标注
     */
    public static class MapAnnotationInfoListBean implements Serializable {

        /**
         * Markers belonging to one group; null until set, so callers check before iterating.
         */
        private List<MapAnnotationListBean> MapAnnotationList;

        public List<MapAnnotationListBean> getMapAnnotationList() {
            return MapAnnotationList;
        }

        public void setMapAnnotationList(List<MapAnnotationListBean> MapAnnotationList) {
            this.MapAnnotationList = MapAnnotationList;
        }
    }

    /**
     * 一个标注（门店）
     */
    public static class MapAnnotationListBean implements Serializable {

        /**
         * One marker: identifiers, name, image and area text, a distance, a restaurant type, two
         * counters and several option fields.
         */
        private String AnnotationId;
        private String AppId;
        private String EmName;
        private String EmImage;
        private String EmArea;
        /**
         * Distance is held as text here, unlike the double in DemoAreaInfoBean. Any arithmetic or
         * sorting on it needs parsing first.
         */
        private String Distance;
        private String RestaurantType;
        /**
         * PraiseNum and WatchNum are ints that read 0 when absent, so a missing count looks the
         * same as a real zero.
         */
        private int PraiseNum;
        private int WatchNum;
        private String StoreSecTypeId;
        /**
         * The coupon, group-meal and brand options are Strings, not booleans. Callers compare
         * their text, and each may be null when not sent.
         */
        private String IsCanUseCoupon;
        private String IsCanUseConsumerCoupon;
        private String IsGroupMeals;
        private String IsOldBrand;

        public String getAnnotationId() {
            return AnnotationId;
        }

        public void setAnnotationId(String AnnotationId) {
            this.AnnotationId = AnnotationId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getEmName() {
            return EmName;
        }

        public void setEmName(String EmName) {
            this.EmName = EmName;
        }

        public String getEmImage() {
            return EmImage;
        }

        public void setEmImage(String EmImage) {
            this.EmImage = EmImage;
        }

        public String getEmArea() {
            return EmArea;
        }

        public void setEmArea(String EmArea) {
            this.EmArea = EmArea;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public String getRestaurantType() {
            return RestaurantType;
        }

        public void setRestaurantType(String RestaurantType) {
            this.RestaurantType = RestaurantType;
        }

        public int getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(int PraiseNum) {
            this.PraiseNum = PraiseNum;
        }

        public int getWatchNum() {
            return WatchNum;
        }

        public void setWatchNum(int WatchNum) {
            this.WatchNum = WatchNum;
        }

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String StoreSecTypeId) {
            this.StoreSecTypeId = StoreSecTypeId;
        }

        public String getIsCanUseCoupon() {
            return IsCanUseCoupon;
        }

        public void setIsCanUseCoupon(String IsCanUseCoupon) {
            this.IsCanUseCoupon = IsCanUseCoupon;
        }

        public String getIsCanUseConsumerCoupon() {
            return IsCanUseConsumerCoupon;
        }

        public void setIsCanUseConsumerCoupon(String IsCanUseConsumerCoupon) {
            this.IsCanUseConsumerCoupon = IsCanUseConsumerCoupon;
        }

        public String getIsGroupMeals() {
            return IsGroupMeals;
        }

        public void setIsGroupMeals(String IsGroupMeals) {
            this.IsGroupMeals = IsGroupMeals;
        }

        public String getIsOldBrand() {
            return IsOldBrand;
        }

        public void setIsOldBrand(String IsOldBrand) {
            this.IsOldBrand = IsOldBrand;
        }
    }

    /**
     * 图片或视频地址
     */
    public static class UrlBean implements Serializable {

        /**
         * The single address text carried by the wrapper.
         */
        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
