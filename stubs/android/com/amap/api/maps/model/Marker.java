/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.Marker. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

/** A marker on an AMap; kept in the map's list until removed. Nothing is drawn. */
public class Marker {
    private final AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Animation animation;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The animation runs at once to its end (nothing is drawn). */
    public boolean startAnimation() {
        return animation != null;
    }

    /** Puts this marker above the others. */
    public void setToTop() {
        if (map != null && !removed) {
            map.markerToTop(this);
        }
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        if (!removed && map != null) {
            map.markerRemoved(this);
        }
        removed = true;
    }

    public void destroy() {
        remove();
        icon = null;
    }
}
