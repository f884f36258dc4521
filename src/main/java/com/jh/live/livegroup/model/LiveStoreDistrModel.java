/*
 * Response for a store's related units. The outer object reports success and a message, Data lists
 * StoreDistrDetail entries, and Code carries the fallback text.
 */
package com.jh.live.livegroup.model;

import java.util.List;

/**
 * 门店相关单位（配送、委托）：Data 为空时 Code 是要显示的说明
 */
public class LiveStoreDistrModel {
    private boolean IsSuccess;
    private String Message;
    private String Code;
    /**
     * Null when the response has no list, so check for both null and empty before falling back to
     * Code.
     */
    private List<StoreDistrDetail> Data;

    public boolean isIsSuccess() {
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public List<StoreDistrDetail> getData() {
        return Data;
    }

    public void setData(List<StoreDistrDetail> data) {
        this.Data = data;
    }

    /**
     * One related store; every field is a plain value set from the response with no checks.
     */
    public static class StoreDistrDetail {
        private String StoreId;
        private String StoreName;
        private String CompanyName;
        private String StoreImg;
        /**
         * Two app ids are kept per entry, one for the store and one for the shop, as separate
         * strings.
         */
        private String StoreAppId;
        private String ShopAppId;
        /**
         * Coordinates arrive as strings and must be parsed before any map or distance use; a blank
         * value makes Double.parseDouble throw.
         */
        private String Latitude;
        private String Longitude;
        /**
         * An int state kept as received; this class gives it no meaning.
         */
        private int EquipmentState;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            this.StoreName = storeName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            this.CompanyName = companyName;
        }

        public String getStoreImg() {
            return StoreImg;
        }

        public void setStoreImg(String storeImg) {
            this.StoreImg = storeImg;
        }

        public String getStoreAppId() {
            return StoreAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.StoreAppId = storeAppId;
        }

        public String getShopAppId() {
            return ShopAppId;
        }

        public void setShopAppId(String shopAppId) {
            this.ShopAppId = shopAppId;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            this.Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            this.Longitude = longitude;
        }

        public int getEquipmentState() {
            return EquipmentState;
        }

        public void setEquipmentState(int equipmentState) {
            this.EquipmentState = equipmentState;
        }
    }
}
