/*
 * Holds the reply for one store's card: a success flag, a message and a single Content with the
 * store's identifiers, names, status, address, pictures, coordinates and community. Every accessor
 * only reads or writes its field, and no value is validated or converted.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * One store's card: name, state, address, pictures, position and community.
 */
public class ResSingleDetail {
    private boolean IsSuccess;
    private String Message;
    /**
     * A single object, unlike the list replies beside this class; it is null when no store was
     * set.
     */
    private Content Content;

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

    public Content getContent() {
        return Content;
    }

    public void setContent(Content content) {
        this.Content = content;
    }
    /**
     * Reads the same field as getIsSuccess, so both names always give the same answer.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public static class Content {
        private String StoreId;
        private String StoreAppId;
        private String Name;
        private String StoreName;
        /**
         * An int, so it reads 0 when never set.
         */
        private int StoreStatus;
        private String Address;
        /**
         * The setter keeps the caller's list itself rather than a copy, and the field stays null
         * until set.
         */
        private List<String> PicUrl;
        /**
         * Doubles default to 0.0, so a store whose position was never set reads as the point 0, 0
         * rather than as missing; check for this before placing it on a map or passing it to
         * MapViewUtils.PtInPolygon.
         */
        private double Latitude;
        private double Longitude;
        private String LocationId;
        private String CommunityId;
        private String CommunityName;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public String getStoreAppId() {
            return StoreAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.StoreAppId = storeAppId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            this.StoreName = storeName;
        }

        public int getStoreStatus() {
            return StoreStatus;
        }

        public void setStoreStatus(int storeStatus) {
            this.StoreStatus = storeStatus;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public List<String> getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.PicUrl = picUrl;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            this.Latitude = latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            this.Longitude = longitude;
        }

        public String getLocationId() {
            return LocationId;
        }

        public void setLocationId(String locationId) {
            this.LocationId = locationId;
        }

        public String getCommunityId() {
            return CommunityId;
        }

        public void setCommunityId(String communityId) {
            this.CommunityId = communityId;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public void setCommunityName(String communityName) {
            this.CommunityName = communityName;
        }
    }
}
