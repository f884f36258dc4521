package com.jh.precisecontrolinterface.model;

/**
 * What the map hands over for one store marker: the map's data type, the user's role, the store
 * and its position, and the user's own position.
 */
public class MapConfigParam {
    public int mapDataType;
    public int roleCode;
    public String storeId;
    public String storeName;
    public int storeStatus;
    /** True while the store may still be reminded (no remind sent yet). */
    public boolean TimeInfo;
    public double storeLat;
    public double storeLng;
    public double selfLat;
    public double selfLng;
    public String selfAddress;
}
