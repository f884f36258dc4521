/*
 * Wraps the location component's singleton and passes the last known latitude and longitude
 * straight through, so every instance reads the same shared source.
 */
package com.jh.stores.utils;

import android.content.Context;

/** The user's last known position, from the location component. */
public class GetLocationUtils {
    private final com.jh.amapcomponent.mapgroup.utils.GetLocationUtils location;

    public GetLocationUtils(Context context) {
        location = com.jh.amapcomponent.mapgroup.utils.GetLocationUtils.getInstance(context);
    }

    public double getLastLatitude() {
        return location.getLastLatitude();
    }

    public double getLastLongitude() {
        return location.getLastLongitude();
    }
}
