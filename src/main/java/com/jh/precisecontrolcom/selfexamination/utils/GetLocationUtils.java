package com.jh.precisecontrolcom.selfexamination.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One-time location for the inspection screens. getLocation takes a fix of the system location
 * service that is at most two minutes old, or asks for a new one and waits at most TIME_OUT ms;
 * the result goes to the callback on the main thread as the address text and a LocationInfo
 * (fail when no provider can be used, timeOut when no fix came in time).
 */
public class GetLocationUtils {
    public static final long TIME_OUT = 15000;
    private static final long MAX_AGE = 2 * 60 * 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IInspectLocationResultCallBack callBack;
    private LocationManager manager;
    private LocationListener listener;
    private boolean waiting;

    public GetLocationUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationResultCallBack(IInspectLocationResultCallBack callBack) {
        this.callBack = callBack;
    }

    @SuppressLint("MissingPermission")
    public void getLocation() {
        stopLocation();
        try {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (RuntimeException e) {
            manager = null;
        }
        if (manager == null) {
            deliverFail();
            return;
        }
        List<String> providers;
        try {
            providers = manager.getProviders(true);
        } catch (RuntimeException e) {
            providers = new ArrayList<>();
        }
        Location best = null;
        for (String provider : providers) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (best != null && System.currentTimeMillis() - best.getTime() <= MAX_AGE) {
            deliver(best);
            return;
        }
        if (providers.isEmpty()) {
            if (best != null) {
                deliver(best);
            } else {
                deliverFail();
            }
            return;
        }
        final Location fallback = best;
        waiting = true;
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (waiting) {
                    stopLocation();
                    deliver(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (RuntimeException e) {
            stopLocation();
            if (fallback != null) {
                deliver(fallback);
            } else {
                deliverFail();
            }
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waiting) {
                    stopLocation();
                    if (callBack != null) {
                        callBack.timeOut();
                    }
                }
            }
        }, TIME_OUT);
    }

    /** Stops a request still waiting for a fix; the callback hears nothing more of it. */
    public void stopLocation() {
        waiting = false;
        handler.removeCallbacksAndMessages(null);
        if (manager != null && listener != null) {
            try {
                manager.removeUpdates(listener);
            } catch (RuntimeException ignored) {
            }
        }
        listener = null;
    }

    private void deliver(Location location) {
        final LocationInfo info = new LocationInfo();
        info.setLatitude(location.getLatitude());
        info.setLongitude(location.getLongitude());
        info.setCurrentTime(System.currentTimeMillis());
        String address = "";
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        if (a.getAddressLine(i) != null) {
                            sb.append(a.getAddressLine(i));
                        }
                    }
                    address = sb.toString();
                    info.setProvince(a.getAdminArea());
                    info.setCity(a.getLocality());
                    info.setDistrict(a.getSubLocality());
                    info.setStreet(a.getThoroughfare());
                    info.setAdCode(a.getPostalCode());
                }
            }
        } catch (Exception ignored) {
        }
        info.setAddress(address);
        final String result = address;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.success(result, info);
                }
            }
        });
    }

    private void deliverFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.fail();
                }
            }
        });
    }
}
