/* Stand-in for the maker's framework: the location service; a plain stand-in that reports the position set in the settings. */
package com.jh.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.common.app.application.AddressConfig;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A registered listener gets, on the main thread, one fix built from the settings location.*
 * of assets/address.properties (latitude, longitude, address, province, city, district, street,
 * adCode, cityCode, provinceCode), with isFirstOrForce true.
 */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();
    private final List<JHLocationListener> listeners = new ArrayList<JHLocationListener>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** A point: latitude first, then longitude (usable wherever the map takes its LatLng). */
    public static class LatLng extends com.amap.api.maps.model.LatLng {
        public LatLng(double latitude, double longitude) {
            super(latitude, longitude);
        }
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The fix of the settings (location.* of address.properties). */
    public static LocationInfo readSettingsLocation() {
        AddressConfig c = AddressConfig.getInstance();
        LocationInfo info = new LocationInfo();
        info.setLatitude(parse(c.getSetting("location.latitude", "0")));
        info.setLongitude(parse(c.getSetting("location.longitude", "0")));
        info.setAddress(c.getSetting("location.address", ""));
        info.setProvince(c.getSetting("location.province", ""));
        info.setCity(c.getSetting("location.city", ""));
        info.setDistrict(c.getSetting("location.district", ""));
        info.setStreet(c.getSetting("location.street", ""));
        info.setAdCode(c.getSetting("location.adCode", ""));
        info.setCityCode(c.getSetting("location.cityCode", ""));
        info.setProvinceCode(c.getSetting("location.provinceCode", ""));
        info.setCurrentTime(System.currentTimeMillis());
        return info;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** interval: the wish for repeated fixes in ms (0 = one); the stand-in's position never changes. */
    public void registerListener(Context context, int interval, final JHLocationListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (listeners) {
                    registered = listeners.contains(listener);
                }
                if (registered) {
                    listener.onLocationChanged(readSettingsLocation(), true);
                }
            }
        });
    }

    public void unregisterListener(JHLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
