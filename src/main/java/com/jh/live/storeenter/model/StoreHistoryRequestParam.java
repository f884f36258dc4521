/*
 * Wraps an app id and a store id in a nested Parameter object, so a request body built from it
 * holds both ids under parameter.
 */
package com.jh.live.storeenter.model;

public class StoreHistoryRequestParam {

    private Parameter parameter;

    public StoreHistoryRequestParam(Parameter parameter) {
        this.parameter = parameter;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }

    /**
     * The capitalised fields AppId and StoreId are filled from the lower-case constructor
     * arguments and setters.
     */
    public static class Parameter {
        private String AppId;
        private String StoreId;

        /**
         * Leaves both ids null until the setters are called.
         */
        public Parameter() {
        }

        public Parameter(String appId, String storeId) {
            AppId = appId;
            StoreId = storeId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }
    }
}
