/* Stand-in for the maker's framework: logging through android.util.Log. */
package com.jh.util;

import android.content.Context;
import android.util.Log;

public class LogUtil {
    private static final String DEFAULT_TAG = "JHLog";
    private final String tag;

    private LogUtil(String tag) {
        this.tag = tag;
    }

    public static LogUtil newInstance(Context context) {
        return new LogUtil(DEFAULT_TAG);
    }

    public static LogUtil newInstance(Context context, String tag) {
        return new LogUtil(tag == null ? DEFAULT_TAG : tag);
    }

    public static void println(String message) {
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
