/*
 * Holds a store's settings in one nested ConfigPara object. ConfigPara carries the app, shop app
 * and store app ids, the store id and name, an operator id, an int store state and a string layout
 * flag. The outer class only holds and returns that object, so callers build a ConfigPara, fill it
 * and then pass it to setConfigPara.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreDetailSubDto implements Serializable {
    private ConfigPara configPara;

    public ConfigPara getConfigPara() {
        return configPara;
    }

    public void setConfigPara(ConfigPara configPara) {
        this.configPara = configPara;
    }

    /**
     * Static nested class, so it can be built without an outer instance. It implements
     * Serializable itself, which serializing the outer object requires.
     */
    public static class ConfigPara implements Serializable {
        private String appId;
        private String shopAppId;
        private String storeId;
        /**
         * storeState is a primitive int and defaults to 0 when never set.
         */
        private int storeState;
        private String storeAppId;
        private String storeName;
        private String operId;
        /**
         * isnewLayOut is a String, not a boolean, so whatever text the caller sets is kept as
         * given.
         */
        private String isnewLayOut;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getShopAppId() {
            return shopAppId;
        }

        public void setShopAppId(String shopAppId) {
            this.shopAppId = shopAppId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public int getStoreState() {
            return storeState;
        }

        public void setStoreState(int storeState) {
            this.storeState = storeState;
        }

        public String getStoreAppId() {
            return storeAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.storeAppId = storeAppId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }

        public String getIsnewLayOut() {
            return isnewLayOut;
        }

        public void setIsnewLayOut(String isnewLayOut) {
            this.isnewLayOut = isnewLayOut;
        }

    }
}
