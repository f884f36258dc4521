package com.jh.video;

import android.content.Context;

import com.jh.common.app.application.AppSystem;

/** The recording component's hold on the application context, taken from AppSystem on first use. */
public class MyApplication {
    private static Context sContext;

    /** Takes the application context from AppSystem unless it is held already. */
    public static void InitContext() {
        if (sContext == null) {
            Context c = AppSystem.getInstance().getContext();
            sContext = c == null ? null : c.getApplicationContext();
        }
    }

    public static Context getContext() {
        InitContext();
        return sContext;
    }
}
