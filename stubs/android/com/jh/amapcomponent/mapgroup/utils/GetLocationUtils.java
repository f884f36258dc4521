/* Stand-in for another component's implementation: the AMap component's last-fix holder; the position comes from a setting. */
package com.jh.amapcomponent.mapgroup.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.amapcomponent.mapgroup.impl.ILocationResultCallBack;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;

/**
 * Holds the last fix. getLocation reads the position of the settings
 * (LocationService.readSettingsLocation) and answers the callback on the main thread: success with
 * the fix kept, fail when the settings name no position (0, 0).
 */
public class GetLocationUtils {
    private static GetLocationUtils instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ILocationResultCallBack callBack;
    private double lastLatitude;
    private double lastLongitude;
    private String adCode = "";
    private String cityCode = "";
    private String currentLocation = "";

    private GetLocationUtils(Context context) {
    }

    public static synchronized GetLocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GetLocationUtils(context);
            instance.read();
        }
        return instance;
    }

    public void setiLocationResultCallBack(ILocationResultCallBack callBack) {
        this.callBack = callBack;
    }

    /** Asks for a new fix; the callback set hears the outcome. */
    public void getLocation() {
        final ILocationResultCallBack answer = callBack;
        main.post(new Runnable() {
            @Override
            public void run() {
                boolean found = read();
                if (answer != null) {
                    if (found) {
                        answer.success();
                    } else {
                        answer.fail();
                    }
                }
            }
        });
    }

    private synchronized boolean read() {
        LocationInfo l = LocationService.readSettingsLocation();
        if (l.getLatitude() == 0 && l.getLongitude() == 0) {
            return false;
        }
        lastLatitude = l.getLatitude();
        lastLongitude = l.getLongitude();
        adCode = l.getAdCode();
        cityCode = l.getCityCode();
        currentLocation = l.getAddress();
        return true;
    }

    public double getLastLatitude() {
        return lastLatitude;
    }

    public double getLastLongitude() {
        return lastLongitude;
    }

    /** District code of the last fix. */
    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** Address of the last fix. */
    public String getCurrentLocation() {
        return currentLocation;
    }
}
