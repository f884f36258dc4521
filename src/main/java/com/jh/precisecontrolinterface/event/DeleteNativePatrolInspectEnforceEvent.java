package com.jh.precisecontrolinterface.event;

/**
 * Posted when an enforcement record of a store was handled on the server, so the locally kept
 * copy for that store is dropped.
 */
public class DeleteNativePatrolInspectEnforceEvent {
    private String storeId;

    public DeleteNativePatrolInspectEnforceEvent() {
    }

    public DeleteNativePatrolInspectEnforceEvent(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
