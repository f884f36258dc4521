/*
 * Holds the map's store list for one request. Each StoreBasicList entry holds a store's identity,
 * address and position, integer status and task codes, cooperation and time flags, and business
 * and person names. The envelope has the same success and message shape as the other responses.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The stores of a supervision mode inside the map's area, with their state and position.
 */
public class ResGetMapStoreData {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content stays null when not set. An empty list and a missing list are different cases for
     * callers.
     */
    private List<StoreBasicList> Content;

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

    public List<StoreBasicList> getContent() {
        return Content;
    }

    public void setContent(List<StoreBasicList> content) {
        this.Content = content;
    }

    /**
     * One store to place on the map. All of its fields are filled only through setters.
     */
    public static class StoreBasicList {
        private String StoreId;
        private String StoreName;
        private String StoreAppId;
        private String Address;
        /**
         * Latitude and Longitude are Strings. They must be parsed to numbers before plotting, and
         * a null, empty or malformed value has to be handled by the code that parses it.
         */
        private String Latitude;
        private String Longitude;
        /**
         * StoreStatus and TaskType are plain ints that default to 0.
         */
        private int StoreStatus;
        private int TaskType;
        /**
         * IsCooper is a primitive boolean. Its getter is named isIsCooper, which keeps the field's
         * Is prefix.
         */
        private boolean IsCooper;
        /**
         * TimeInfo is only a boolean flag here and carries no time values.
         */
        private boolean TimeInfo;
        /**
         * BusinessId and BusinessName describe the store's business. BusinessId can be compared
         * with ResBusinessType's Id.
         */
        private String BusinessId;
        private String BusinessName;
        /**
         * HumanName is a plain String with no link to any user id.
         */
        private String HumanName;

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

        public String getStoreAppId() {
            return StoreAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.StoreAppId = storeAppId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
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

        public int getStoreStatus() {
            return StoreStatus;
        }

        public void setStoreStatus(int storeStatus) {
            this.StoreStatus = storeStatus;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int taskType) {
            this.TaskType = taskType;
        }

        public boolean isIsCooper() {
            return IsCooper;
        }

        public void setIsCooper(boolean isCooper) {
            this.IsCooper = isCooper;
        }

        public boolean isTimeInfo() {
            return TimeInfo;
        }

        public void setTimeInfo(boolean timeInfo) {
            this.TimeInfo = timeInfo;
        }

        public String getBusinessId() {
            return BusinessId;
        }

        public void setBusinessId(String businessId) {
            this.BusinessId = businessId;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String businessName) {
            this.BusinessName = businessName;
        }

        public String getHumanName() {
            return HumanName;
        }

        public void setHumanName(String humanName) {
            this.HumanName = humanName;
        }
    }
}
