package com.jh.precisecontrolcom.randomexamine.dto.req;

/**
 * The random inspections inside the map's visible area (corners and centre) and the user's position.
 */
public class ReqRanMapList {
    private String UserId;
    private int General;
    private String LocationLat;
    private String LocationLon;
    private String CenterLat;
    private String CenterLon;
    private String NortheastLat;
    private String NortheastLon;
    private String NorthwestLat;
    private String NorthwestLon;
    private String SoutheastLat;
    private String SoutheastLon;
    private String SouthwestLat;
    private String SouthwestLon;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getGeneral() {
        return General;
    }

    public void setGeneral(int general) {
        this.General = general;
    }

    public String getLocationLat() {
        return LocationLat;
    }

    public void setLocationLat(String locationLat) {
        this.LocationLat = locationLat;
    }

    public String getLocationLon() {
        return LocationLon;
    }

    public void setLocationLon(String locationLon) {
        this.LocationLon = locationLon;
    }

    public String getCenterLat() {
        return CenterLat;
    }

    public void setCenterLat(String centerLat) {
        this.CenterLat = centerLat;
    }

    public String getCenterLon() {
        return CenterLon;
    }

    public void setCenterLon(String centerLon) {
        this.CenterLon = centerLon;
    }

    public String getNortheastLat() {
        return NortheastLat;
    }

    public void setNortheastLat(String northeastLat) {
        this.NortheastLat = northeastLat;
    }

    public String getNortheastLon() {
        return NortheastLon;
    }

    public void setNortheastLon(String northeastLon) {
        this.NortheastLon = northeastLon;
    }

    public String getNorthwestLat() {
        return NorthwestLat;
    }

    public void setNorthwestLat(String northwestLat) {
        this.NorthwestLat = northwestLat;
    }

    public String getNorthwestLon() {
        return NorthwestLon;
    }

    public void setNorthwestLon(String northwestLon) {
        this.NorthwestLon = northwestLon;
    }

    public String getSoutheastLat() {
        return SoutheastLat;
    }

    public void setSoutheastLat(String southeastLat) {
        this.SoutheastLat = southeastLat;
    }

    public String getSoutheastLon() {
        return SoutheastLon;
    }

    public void setSoutheastLon(String southeastLon) {
        this.SoutheastLon = southeastLon;
    }

    public String getSouthwestLat() {
        return SouthwestLat;
    }

    public void setSouthwestLat(String southwestLat) {
        this.SouthwestLat = southwestLat;
    }

    public String getSouthwestLon() {
        return SouthwestLon;
    }

    public void setSouthwestLon(String southwestLon) {
        this.SouthwestLon = southwestLon;
    }
}
