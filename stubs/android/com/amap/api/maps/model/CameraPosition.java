/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.CameraPosition. */
package com.amap.api.maps.model;

/** Where the map looks: centre and zoom (3 to 20). */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
