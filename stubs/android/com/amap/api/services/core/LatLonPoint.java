/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.services.core.LatLonPoint. */
package com.amap.api.services.core;

/** A point in degrees, for the search services. */
public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
