/* Stand-in for the maker's framework: the device's ids. */
package com.jh.common.hardware;

import android.content.Context;
import android.provider.Settings;

public class HardwareInfo {
    private final Context context;

    public HardwareInfo(Context context) {
        this.context = context;
    }

    /** The device's Android id. */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Android gives apps no MAC address; this is the fixed value it reports to them. */
    public String getMacAddress() {
        return "02:00:00:00:00:00";
    }
}
