/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.Projection. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Screen pixels to degrees and back for the camera at the time it was taken: a flat grid of
 * 360 / (256 * 2^zoom) degrees a pixel around the camera's centre, north up.
 */
public class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public Point toScreenLocation(LatLng p) {
        double dpp = degreesPerPixel(camera.zoom);
        int x = (int) Math.round(width / 2.0 + (p.longitude - camera.target.longitude) / dpp);
        int y = (int) Math.round(height / 2.0 - (p.latitude - camera.target.latitude) / dpp);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point p) {
        double dpp = degreesPerPixel(camera.zoom);
        double lng = camera.target.longitude + (p.x - width / 2.0) * dpp;
        double lat = camera.target.latitude - (p.y - height / 2.0) * dpp;
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
