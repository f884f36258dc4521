/* Stand-in for the maker's framework: the usage-data collector; a plain stand-in that only logs. */
package com.jh.collect.manager;

import android.util.Log;

public class DataCollectManager {
    private static final String TAG = "DataCollectManager";

    public static void collectData(String... codes) {
        StringBuilder sb = new StringBuilder();
        if (codes != null) {
            for (String c : codes) {
                sb.append(c).append(' ');
            }
        }
        Log.d(TAG, "collect " + sb.toString().trim());
    }
}
