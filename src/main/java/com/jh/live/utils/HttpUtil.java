/*
 * Gives the component one entry point for POST requests, plus the request bodies it sends. Both
 * getHttpDatas overloads forward to HttpRequestUtils.postHttpData and return its CommonHttpTask;
 * they differ only in whether a parse class is passed. Requst gathers store-related fields that
 * overlapping constructors fill, and RequstJuBao carries a single app id.
 */
package com.jh.live.utils;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 直播组件的请求入口与常用请求体
 */
public class HttpUtil {

    /**
     * 以POST发送请求；回复按回调的类型参数解析
     */
    public static <T> CommonHttpTask getHttpDatas(Object requst, String url, ICallBack<T> call) {
        // Equivalent to the four-argument overload called with c set to null.
        return HttpRequestUtils.postHttpData(requst, url, call, null);
    }

    /**
     * 以POST发送请求；回调没有写出类型参数时按c解析
     */
    public static <T> CommonHttpTask getHttpDatas(Object requst, String url, ICallBack<T> call, Class<?> c) {
        return HttpRequestUtils.postHttpData(requst, url, call, c);
    }

    /**
     * 门店请求：每个构造方法只填自己的字段，其余保持为空
     */
    public static class Requst {
        private String storeId;
        private String liveId;
        private String lng;
        private String lat;
        private String shopAppId;
        private String appId;
        private String userId;
        private String storeAppId;
        /**
         * A primitive int, so constructors that take no status leave it at 0, while unset String
         * fields stay null.
         */
        private int equipmentStatus;
        /** 主体类型："1"、"2"表示从不同地图入口进入（药店、电梯等），空为普通门店 */
        private String mapType;

        public Requst(String storeId) {
            this.storeId = storeId;
        }

        public Requst(String storeId, int equipmentStatus) {
            this.storeId = storeId;
            this.equipmentStatus = equipmentStatus;
        }

        /**
         * Only storeId and liveId are set; equipmentStatus is 0.
         */
        public Requst(String storeId, String liveId) {
            this.storeId = storeId;
            this.liveId = liveId;
        }

        public Requst(String storeId, String lng, String lat, int equipmentStatus) {
            this.storeId = storeId;
            this.lng = lng;
            this.lat = lat;
            this.equipmentStatus = equipmentStatus;
        }

        public Requst(String storeId, String lng, String lat, int equipmentStatus, String mapType) {
            // Reuses the four-argument constructor, so storeId, lng, lat and equipmentStatus are
            // set in one place before mapType.
            this(storeId, lng, lat, equipmentStatus);
            this.mapType = mapType;
        }

        /**
         * Same five fields as the constructor above, with storeId moved after equipmentStatus; the
         * position of the int picks the overload. For example, Requst("1","2",0,"9","m") sets lng
         * "1", lat "2", storeId "9" and mapType "m".
         */
        public Requst(String lng, String lat, int equipmentStatus, String storeId, String mapType) {
            this(storeId, lng, lat, equipmentStatus, mapType);
        }

        /**
         * Sets every String field except liveId and mapType; equipmentStatus stays 0.
         */
        public Requst(String storeId, String lng, String lat, String shopAppId, String appId, String userId,
                      String storeAppId) {
            this.storeId = storeId;
            this.lng = lng;
            this.lat = lat;
            this.shopAppId = shopAppId;
            this.appId = appId;
            this.userId = userId;
            this.storeAppId = storeAppId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMapType() {
            return mapType;
        }

        public void setMapType(String mapType) {
            this.mapType = mapType;
        }
    }

    /**
     * 举报信息请求：门店的应用id
     */
    public static class RequstJuBao {
        private String appId;

        public RequstJuBao(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
