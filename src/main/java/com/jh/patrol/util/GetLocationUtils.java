package com.jh.patrol.util;

import android.content.Context;

import com.jh.patrol.interfaces.ILocationResultCallBack;

/**
 * One-time location for the patrol screens: asks the self-inspection locator
 * (com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils) and hands its answer on.
 */
public class GetLocationUtils {
    private final com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils locator;

    public GetLocationUtils(Context context) {
        locator = new com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils(context);
    }

    public void setLocationResultCallBack(ILocationResultCallBack callBack) {
        locator.setLocationResultCallBack(callBack);
    }

    public void getLocation() {
        locator.getLocation();
    }

    /** Stops listening for the location. */
    public void unRegister() {
        locator.stopLocation();
    }
}
