package com.jh.patrol.util;

import android.content.Context;

/**
 * One-time location for the patrol screens: the self-inspection locator
 * (com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils); its callback may be an
 * ILocationResultCallBack.
 */
public class GetLocationUtils extends com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils {

    public GetLocationUtils(Context context) {
        super(context);
    }

    /** Stops listening for the location. */
    public void unRegister() {
        stopLocation();
    }
}
