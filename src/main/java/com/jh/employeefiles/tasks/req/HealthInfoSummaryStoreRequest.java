/*
 * Carries only the store id whose summary is asked for; it is null until set.
 */
package com.jh.employeefiles.tasks.req;

public class HealthInfoSummaryStoreRequest {
    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
