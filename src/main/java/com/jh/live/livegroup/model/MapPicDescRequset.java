/*
 * Request for a store's basic info on the map, giving the store id, a position as latitude and
 * longitude strings, and an equipment status.
 */
package com.jh.live.livegroup.model;

/**
 * 地图上门店基本信息的请求
 */
public class MapPicDescRequset {

    private String StoreId;
    private String Lat;
    private String Lng;
    /**
     * This is a String here, while LiveStoreAllVideoParams sends EquipmentStatus as an int.
     */
    private String EquipmentStatus;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(String EquipmentStatus) {
        this.EquipmentStatus = EquipmentStatus;
    }
}
