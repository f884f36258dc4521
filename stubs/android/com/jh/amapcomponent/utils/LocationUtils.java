/* Stand-in for another component's implementation: the AMap component's location permission helpers. */
package com.jh.amapcomponent.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class LocationUtils {
    public static final int REQUEST_LOCATION = 0x4C4F;

    /** Hears whether location may be used. */
    public interface PermissionCallBack {
        void onResult(boolean granted);
    }

    /** The permission a receiver of the location broadcasts must hold. */
    public static String getLocationPermission(Context context) {
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }

    /**
     * True when location may be used; otherwise asks the user (when context is an Activity) and
     * answers false. callBack, when given, hears the state now.
     */
    public static boolean checkLocationPermission(Context context, PermissionCallBack callBack) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
        if (callBack != null) {
            callBack.onResult(granted);
        }
        return granted;
    }
}
