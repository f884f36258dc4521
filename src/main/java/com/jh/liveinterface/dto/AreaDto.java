/*
 * Serializable area record. It holds a code, a name, a spelling code, a level and a group index,
 * plus a centre point and a bounding box given by its north-east and south-west corners. It also
 * holds the time it was cached and a flag marking a virtual entry. All fields are plain getters
 * and setters with no checks.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 区域：编码、名称、级别与中心点、范围（东北、西南角）
 */
public class AreaDto implements Serializable {

    private String code;
    private String name;
    private String spellCode;
    private int level;
    private String groupIndex;
    /**
     * Centre point. Unset doubles read as 0.0, so a missing centre cannot be told apart from a
     * real point at 0,0.
     */
    private double lat;
    private double lng;
    /**
     * nelat/nelng and swlat/swlng are the north-east and south-west corners of the area's range.
     * Like the centre, they default to 0.0 when never set.
     */
    private double nelat;
    private double nelng;
    private double swlat;
    private double swlng;
    /**
     * Defaults to 0 until setTime is called.
     */
    private long time; // 缓存的时间（毫秒）
    /**
     * Defaults to false, so an area counts as real unless a caller marks it otherwise.
     */
    private boolean virtual; // 虚拟区域（如“全部”）

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public void setSpellCode(String spellCode) {
        this.spellCode = spellCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(String groupIndex) {
        this.groupIndex = groupIndex;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getNelat() {
        return nelat;
    }

    public void setNelat(double nelat) {
        this.nelat = nelat;
    }

    public double getNelng() {
        return nelng;
    }

    public void setNelng(double nelng) {
        this.nelng = nelng;
    }

    public double getSwlat() {
        return swlat;
    }

    public void setSwlat(double swlat) {
        this.swlat = swlat;
    }

    public double getSwlng() {
        return swlng;
    }

    public void setSwlng(double swlng) {
        this.swlng = swlng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }
}
