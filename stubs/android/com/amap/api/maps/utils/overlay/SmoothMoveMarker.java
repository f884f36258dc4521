/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.utils.overlay.SmoothMoveMarker. */
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/** A marker that moves along a line; here only its marker. */
public class SmoothMoveMarker {
    private final Marker marker;

    public SmoothMoveMarker(AMap map) {
        marker = map.addMarker(new MarkerOptions());
    }

    public Marker getMarker() {
        return marker;
    }
}
