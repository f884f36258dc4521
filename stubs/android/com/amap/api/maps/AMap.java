/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.AMap. */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: keeps the camera, markers and lines (drawn nowhere) and answers the
 * projection for the view's size. With my-location on, it reports the position from the location
 * setting (see AMapLocationClient) to its OnMyLocationChangeListener, once, or every interval for
 * location types above 1.
 */
public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final LatLng DEFAULT_CENTRE = new LatLng(39.90923, 116.397428);

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition camera = new CameraPosition(DEFAULT_CENTRE, 10f, 0, 0);
    /**
     * The marker and map click listeners are stored but never called here, since nothing is drawn
     * to tap; the SDK calls them when the user taps a marker or the map.
     */
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean showMapText = true;
    private boolean paused;
    private boolean destroyed;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!myLocationEnabled || destroyed) {
                return;
            }
            AMapLocation l = AMapLocationClient.readSetting();
            myLocation = l;
            if (myLocationStyle.getMyLocationType() > MyLocationStyle.LOCATION_TYPE_LOCATE) {
                main.postDelayed(this, Math.max(1000, myLocationStyle.getInterval()));
            }
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(l);
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null) {
            camera = update.apply(camera, width(), height());
        }
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once, with no animation; the SDK moves it over time.
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options == null ? new MarkerOptions() : options);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options == null ? new PolylineOptions() : options);
        polylines.add(p);
        return p;
    }

    /** Called by Marker.setToTop. */
    public void markerToTop(Marker m) {
        if (markers.remove(m)) {
            markers.add(m);
        }
    }

    /** Called by Marker.remove. */
    public void markerRemoved(Marker m) {
        markers.remove(m);
    }

    /** Called by Polyline.remove. */
    public void polylineRemoved(Polyline p) {
        polylines.remove(p);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        this.markerClickListener = l;
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        this.mapClickListener = l;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        this.myLocationListener = l;
    }

    /** The position last reported while locating is on, or null before the first. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            this.myLocationStyle = style;
        }
    }

    /** On: reports the position from the setting (posted); off: stops reporting. */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        main.removeCallbacks(locate);
        if (enabled && !destroyed) {
            main.post(locate);
        }
    }

    public void showMapText(boolean show) {
        // Only stored, since nothing is drawn; the SDK shows or hides the map's labels.
        this.showMapText = show;
    }

    /** Redraw request: nothing is drawn, so nothing to do. */
    public void runOnDrawFrame() {
    }

    /**
     * Empty here; the SDK reloads the map.
     */
    public void reloadMap() {
    }

    /**
     * Empty here; the SDK removes its map cache.
     */
    public void removecache() {
    }

    /** Hands over a picture of the map view as it is shown (status 1: success). */
    public void getMapScreenShot(final OnMapScreenShotListener l) {
        if (l == null) {
            return;
        }
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        final Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The picture is the MapView's own drawing, which holds no map, unlike the SDK, which
        // hands over the rendered map.
        view.draw(new Canvas(b));
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onMapScreenShot(b);
                l.onMapScreenShot(b, 1);
            }
        });
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    void destroy() {
        destroyed = true;
        main.removeCallbacks(locate);
        clear();
    }
}
