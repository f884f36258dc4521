/* Stand-in for another component's implementation: the AMap location component's helper; the position comes from the settings. */
package com.jh.amaplocationcomponent.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the position of the settings (LocationService.readSettingsLocation: location.* of
 * address.properties). registerListener hands the listener a fix on the main thread (isFirstOrForce
 * true) and keeps it until unregisterListener; getCurrentLocationInfo answers the last fix handed out.
 */
public class LocationUtils {
    private static final LocationUtils INSTANCE = new LocationUtils();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<JHLocationListener> listeners = new CopyOnWriteArrayList<JHLocationListener>();
    private volatile LocationInfo current;

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    /** The last fix handed out (null before the first). */
    public LocationInfo getCurrentLocationInfo() {
        return current;
    }

    public void registerListener(Context context, final JHLocationListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(locate(), true);
                }
            }
        });
    }

    public void unregisterListener(JHLocationListener listener) {
        listeners.remove(listener);
    }

    /** A fresh fix from the settings, kept as the current one. */
    public LocationInfo locate() {
        LocationInfo info = LocationService.readSettingsLocation();
        current = info;
        return info;
    }
}
