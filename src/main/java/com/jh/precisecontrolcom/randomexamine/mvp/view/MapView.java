package com.jh.precisecontrolcom.randomexamine.mvp.view;

import android.location.Location;

/**
 * The random-inspection map: receives the user's position fixes.
 */
public interface MapView {
    void onMyLocationChange(Location location);
}
