/* Stand-in for the maker's analytics (Umeng events): a plain stand-in that only logs the event. */
package com.pelmedor.umeng;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UmengUtils {
    private static final String TAG = "UmengUtils";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onEvenObject(Context context, String eventId, Map<String, String> values) {
        Log.d(TAG, "event " + eventId + " " + values);
    }
}
