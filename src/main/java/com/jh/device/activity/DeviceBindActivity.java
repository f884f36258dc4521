package com.jh.device.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The add/edit device screen as the device list opens it: "bind" a new device to the store, or
 * (isEdit with the device's id) change one already bound.
 */
public class DeviceBindActivity extends DeviceAddActivity {

    /** deviceId is used only when isEdit is true; otherwise a new device is added to the store. */
    public static void startActivity(Context context, String storeId, String deviceId, boolean isEdit) {
        Intent intent = new Intent(context, DeviceBindActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_DEVICE_ID, isEdit ? deviceId : null);
        context.startActivity(intent);
    }
}
