/*
 * Holds one reply made of a success flag, a message and Data, a list of SearchStore entries, each
 * set and read through its own accessor. isSuccess and isIsSuccess both return the same IsSuccess
 * field.
 */
package com.jh.employeefiles.tasks.res;

import java.util.List;

/**
 * Stores (of the organisation) whose name matches.
 */
public class HealthSearchStoreRes {
    private boolean IsSuccess;
    private String Message;
    private List<SearchStore> Data;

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

    public List<SearchStore> getData() {
        return Data;
    }

    public void setData(List<SearchStore> data) {
        this.Data = data;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }

    /**
     * Pairs a store id with a store name, both plain strings that nothing here checks; either is
     * null until its setter runs.
     */
    public static class SearchStore {
        private String StoreId;
        private String StoreName;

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
    }
}
