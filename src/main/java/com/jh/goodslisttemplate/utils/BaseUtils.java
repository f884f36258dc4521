/*
 * Lazily creates one shared instance holding a context and reads the display size from its
 * resources on each call, without caching.
 */
package com.jh.goodslisttemplate.utils;

import android.content.Context;

/** Screen measures of the goods-list templates. */
public class BaseUtils {
    private static BaseUtils instance;
    private final Context context;

    private BaseUtils(Context context) {
        // Uses the application context when there is one, so no activity is held. Only the first
        // caller's context is ever used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BaseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BaseUtils(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
