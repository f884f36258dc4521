/*
 * Names a store and a type string to ask for the people of that store.
 */
package com.jh.employeefiles.tasks.req;

public class StorePersonListRequest {
    private String StoreId;
    /**
     * Type stays null until set; no default applies.
     */
    private String Type;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }
}
