/*
 * Holds the store, device, title and delete-flag values for one device update request, and every
 * setter stores its argument unchanged with no validation.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 晨检仪改名或删除（Isdel 为"1"时删除）；按 equId 找到晨检仪
 */
public class UpdateDeviceRequest {
    /**
     * Exposed as storeId through getStoreId and setStoreId, although the field itself is spelled
     * storId.
     */
    private String storId;
    private String equId;
    private String title;
    private String Isdel;

    public String getStoreId() {
        return storId;
    }

    public void setStoreId(String value) {
        this.storId = value;
    }

    public String getEquId() {
        return equId;
    }

    public void setEquId(String value) {
        this.equId = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getIsdel() {
        return Isdel;
    }

    public void setIsdel(String value) {
        this.Isdel = value;
    }
}
