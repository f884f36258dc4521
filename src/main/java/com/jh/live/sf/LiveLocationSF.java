package com.jh.live.sf;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last position the live lists were asked with, kept in shared preferences so the live
 * detail requests can send the same coordinates.
 */
public class LiveLocationSF {

    private static final String NAME = "live_location";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";

    private static LiveLocationSF instance;
    private final SharedPreferences sp;

    private LiveLocationSF(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LiveLocationSF getInstance(Context context) {
        if (instance == null) {
            instance = new LiveLocationSF(context);
        }
        return instance;
    }

    /**
     * @param lat the vertical ordinate (latitude)
     * @param lng the horizontal ordinate (longitude)
     */
    public void saveLocation(String lat, String lng) {
        sp.edit().putString(KEY_LAT, lat == null ? "" : lat).putString(KEY_LNG, lng == null ? "" : lng).apply();
    }

    public String getLat() {
        return sp.getString(KEY_LAT, "");
    }

    public String getLng() {
        return sp.getString(KEY_LNG, "");
    }
}
