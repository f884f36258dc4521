/* Stand-in for another component's implementation: the AMap component's store list helpers. */
package com.jh.amapcomponent.supermap.utils;

import android.text.TextUtils;

import java.util.Locale;

public class StoresLiveUtils {
    /** A distance in metres as shown: "850m", "1.2km"; text that is not a number comes back as it is. */
    public static String changeDiatanceNew(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        double metres;
        try {
            metres = Double.parseDouble(distance.trim());
        } catch (NumberFormatException e) {
            return distance;
        }
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        return String.format(Locale.US, "%.1fkm", metres / 1000);
    }
}
