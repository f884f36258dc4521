package com.jh.publiccontact.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * The scene (app part) each user talks in, kept per user: the one the contact screen last opened in
 * (ContactDetailActivity), "0" (the app itself) until one is set.
 */
public class AdvertiseSetting {
    private static final String PREFS = "publiccontact_advertise";
    private static AdvertiseSetting instance;

    public static synchronized AdvertiseSetting getInstance() {
        if (instance == null) {
            instance = new AdvertiseSetting();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = AppSystem.getInstance().getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUserSceneType(String userId) {
        return prefs().getString("scene_" + userId, "0");
    }

    public void setUserSceneType(String userId, String sceneType) {
        prefs().edit().putString("scene_" + userId, sceneType).apply();
    }
}
