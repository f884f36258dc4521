/* Stand-in for the maker's framework: the device's id. */
package com.jh.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;

public class DeviceUtils {
    /** The device's Android id, or "" before AppSystem is initialised. */
    public static String getDeviceId() {
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }
}
