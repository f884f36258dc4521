package com.jh.live.tasks.dtos.requests;

/**
 * 晨检仪改名或删除：Isdel 为"1"时删除
 */
public class UpdateDeviceRequest {
    private String StoreId;
    private String EquId;
    private String Title;
    private String Isdel;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getEquId() {
        return EquId;
    }

    public void setEquId(String equId) {
        this.EquId = equId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getIsdel() {
        return Isdel;
    }

    public void setIsdel(String isdel) {
        this.Isdel = isdel;
    }
}
