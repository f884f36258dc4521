/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.PolylineOptions. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** The points and look of a line. */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Only the points reach a Polyline; the look set here is stored but never read back, unlike
     * AMap's options.
     */
    private float width = 10;
    private int color;
    private boolean dotted;
    private boolean geodesic;

    public PolylineOptions addAll(Iterable<LatLng> list) {
        if (list != null) {
            for (LatLng p : list) {
                points.add(p);
            }
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
