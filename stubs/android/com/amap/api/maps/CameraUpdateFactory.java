/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.CameraUpdateFactory. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, Projection.clampZoom(zoom), c.tilt, c.bearing);
            }
        };
    }

    /** Centres the box and takes the largest zoom that shows it inside the view less padding (px). */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                if (bounds == null) {
                    return c;
                }
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                double spanLat = Math.abs(bounds.northeast.latitude - bounds.southwest.latitude);
                double spanLng = Math.abs(bounds.northeast.longitude - bounds.southwest.longitude);
                int pw = Math.max(1, w - 2 * padding);
                int ph = Math.max(1, h - 2 * padding);
                float zoom = Projection.MAX_ZOOM;
                while (zoom > Projection.MIN_ZOOM) {
                    double dpp = Projection.degreesPerPixel(zoom);
                    if (spanLng / dpp <= pw && spanLat / dpp <= ph) {
                        break;
                    }
                    zoom -= 0.5f;
                }
                return new CameraPosition(centre, zoom, c.tilt, c.bearing);
            }
        };
    }

    /** Centres the camera on the point at the zoom. */
    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target == null ? c.target : target, Projection.clampZoom(zoom), c.tilt,
                        c.bearing);
            }
        };
    }
}
