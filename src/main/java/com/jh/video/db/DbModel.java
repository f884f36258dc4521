/*
 * A plain data holder with no logic of its own: each field is set and read back through its setter
 * and getter exactly as given, with no checks, so nulls, empty strings and zero numbers pass
 * through unchanged and any rules about them rest with the callers.
 */
package com.jh.video.db;

/** One five-info photo kept on the phone until it is sent: where, when, for which business. */
public class DbModel {
    private String userId;
    /**
     * Latitude and longitude are kept as text, so any parsing or range check happens outside this
     * class.
     */
    private String lat;
    private String lng;
    /**
     * A raw long; the class fixes no unit or time zone for it.
     */
    private long time;
    private String address;
    private String httpUrl;
    private int type;
    /**
     * Kept apart from type: setting one never changes the other.
     */
    private int state;
    private String businessId;
    private String businessName;
    private String localUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The photo's address on the server, once sent. */
    public String getHttpUrl() {
        return httpUrl;
    }

    /**
     * Storing a server address here does not set type; callers keep the two in step.
     */
    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    /** 1 when the photo was sent (httpUrl set), 0 when it still waits. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
