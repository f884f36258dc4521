/* Stand-in for another component's implementation: the AMap component's map helpers. */
package com.jh.amapcomponent.mapgroup.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class MapUtils {
    private static final double KM_PER_DEGREE = 111.32;

    /** The square around center reaching radiusKm kilometres in each direction. */
    public static LatLngBounds getLatLngBounds(LatLng center, double radiusKm) {
        double dLat = radiusKm / KM_PER_DEGREE;
        double cos = Math.cos(Math.toRadians(center.latitude));
        double dLng = radiusKm / (KM_PER_DEGREE * Math.max(cos, 0.01));
        return new LatLngBounds(new LatLng(center.latitude - dLat, center.longitude - dLng),
                new LatLng(center.latitude + dLat, center.longitude + dLng));
    }
}
