/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.location.AMapLocationClient; reports the position from a setting. */
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jh.common.app.application.AddressConfig;

/**
 * Reports the position from the settings instead of locating: location.latitude,
 * location.longitude, location.address, .province, .city, .district, .street, .adCode, .cityCode
 * (and optional .township, .neighborhood) of assets/address.properties, read through
 * AddressConfig. Without a position every report has error code 12. startLocation reports on the
 * main thread at once and then every interval until stopLocation, or once with setOnceLocation(true).
 */
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readSetting();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The position the settings name (error code 12 when they name none). */
    public static AMapLocation readSetting() {
        AddressConfig c = AddressConfig.getInstance();
        AMapLocation l = new AMapLocation("setting");
        try {
            l.setLatitude(Double.parseDouble(c.getSetting("location.latitude", "").trim()));
            l.setLongitude(Double.parseDouble(c.getSetting("location.longitude", "").trim()));
        } catch (RuntimeException e) {
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            l.setErrorInfo("no position setting");
            return l;
        }
        l.setTime(System.currentTimeMillis());
        l.setAccuracy(10f);
        l.setAddress(c.getSetting("location.address", ""));
        l.setProvince(c.getSetting("location.province", ""));
        l.setCity(c.getSetting("location.city", ""));
        l.setDistrict(c.getSetting("location.district", ""));
        l.setStreet(c.getSetting("location.street", ""));
        l.setAdCode(c.getSetting("location.adCode", ""));
        l.setCityCode(c.getSetting("location.cityCode", ""));
        Bundle extras = new Bundle();
        extras.putString("township", c.getSetting("location.township", l.getStreet()));
        extras.putString("neighborhood", c.getSetting("location.neighborhood", ""));
        l.setExtras(extras);
        return l;
    }
}
