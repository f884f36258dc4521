/* Stand-in for the maker's framework: starts a service without failing when the app may not start one from the background. */
package com.jh.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceUtils {
    public static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            Log.w("ServiceUtils", "cannot start " + intent + ": " + e);
        }
    }
}
