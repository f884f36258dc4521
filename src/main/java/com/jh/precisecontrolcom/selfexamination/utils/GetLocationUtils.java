package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;

import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;

/**
 * One-time location for the inspection screens: getLocation asks the location service for a fix
 * and hands its address and the fix to the callback on the main thread; fail when the service
 * has no position (0, 0) or reports an error.
 */
public class GetLocationUtils {
    private final Context context;
    private IInspectLocationResultCallBack callBack;

    private final JHLocationListener listener = new JHLocationListener() {
        @Override
        public void onLocationChanged(LocationInfo location, boolean isFirstOrForce) {
            stopLocation();
            if (callBack == null) {
                return;
            }
            if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
                callBack.fail();
            } else {
                callBack.success(location.getAddress(), location);
            }
        }

        @Override
        public void onError(String code, String message) {
            stopLocation();
            if (callBack != null) {
                callBack.fail();
            }
        }
    };

    public GetLocationUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationResultCallBack(IInspectLocationResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void getLocation() {
        LocationService.getInstance().registerListener(context, 0, listener);
    }

    /** Stops a request still waiting for a fix; the callback hears nothing more of it. */
    public void stopLocation() {
        LocationService.getInstance().unregisterListener(listener);
    }
}
