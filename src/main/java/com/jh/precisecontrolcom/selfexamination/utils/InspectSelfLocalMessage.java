package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small local memory of the inspection screens, kept in shared preferences: which check items a
 * user has already opened, so their explanation pops up only on the first visit.
 */
public class InspectSelfLocalMessage {
    private static final String PREFS = "inspect_self_local_message";
    private static InspectSelfLocalMessage instance;
    private final SharedPreferences prefs;

    private InspectSelfLocalMessage(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InspectSelfLocalMessage getInstance(Context context) {
        if (instance == null) {
            instance = new InspectSelfLocalMessage(context);
        }
        return instance;
    }

    private static String key(String userId, String optionId) {
        return "first_" + userId + "_" + optionId;
    }

    /** True while the user has not opened the check item yet. */
    public boolean getIsFirstCheckOption(String userId, String optionId) {
        return !prefs.getBoolean(key(userId, optionId), false);
    }

    /** Remembers that the user has opened the check item. */
    public void setIsFirstCheckOption(String userId, String optionId) {
        prefs.edit().putBoolean(key(userId, optionId), true).apply();
    }
}
