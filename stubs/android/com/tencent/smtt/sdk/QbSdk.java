/* Stand-in for the X5 web view SDK: its set-up; here the platform web view is used, so there is nothing to load. */
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * The X5 engine is not loaded: the system web view is used. initX5Environment reports at once
 * that the core is not the X5 one.
 */
public class QbSdk {
    private static boolean initialised;

    public static void initX5Environment(Context context, PreInitCallback callback) {
        initialised = context != null;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Whether initX5Environment has run. */
    public static boolean isInitialised() {
        return initialised;
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
