package com.jh.deviceinterface.interfaces;

import android.content.Context;

import com.jh.deviceinterface.IntelligentDeviceLayout;
import com.jh.deviceinterface.SafetyIndexLayout;

/**
 * Entry of the intelligent-device component: the device record and safety index views of a
 * store, the device list and the bind/edit screen of a device.
 */
public interface IntelligentDeviceInterface {
    IntelligentDeviceLayout getIntelligentDeviceView(Context context, String storeId, String title);

    SafetyIndexLayout getSafetyIndexView(Context context, String storeId, String title);

    void gotoStartDeviceListActivity(Context context, boolean isEdited, String storeId);

    void gotoBindOrModDevice(Context mContext, String deviceId, String storeId);
}
