/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.Polyline. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/** A line on an AMap (not drawn). */
public class Polyline {
    private final AMap map;
    private final List<LatLng> points;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<LatLng>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        if (map != null) {
            map.polylineRemoved(this);
        }
    }
}
