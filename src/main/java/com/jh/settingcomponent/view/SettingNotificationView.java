/*
 * Shows a vertical column of switches, one per public preference key, each read from and written
 * back to the private "setting_notify" preferences, so other code can read the same keys. Each
 * switch is created and saved on its own; there is no shared state beyond the preferences object.
 */
package com.jh.settingcomponent.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * The app's own notification switches (new-message notices, sound, vibration), kept in the
 * "setting_notify" preferences. Built in code.
 */
public class SettingNotificationView extends LinearLayout {
    public static final String PREFS = "setting_notify";
    public static final String KEY_NOTIFY = "notify";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_VIBRATE = "vibrate";

    private final SharedPreferences preferences;

    public SettingNotificationView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        addSwitch("接收新消息通知", KEY_NOTIFY);
        addSwitch("声音", KEY_SOUND);
        addSwitch("振动", KEY_VIBRATE);
    }

    private void addSwitch(String title, final String key) {
        Switch view = new Switch(getContext());
        view.setText(title);
        view.setTag(key);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels for the current screen, e.g. density 2.0 gives 30 px on every
        // side.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // A key that was never saved reads as true, so every switch starts on for a new user.
        view.setChecked(preferences.getBoolean(key, true));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() stores the change in memory at once and writes it to disk in the
                // background, so each toggle persists without blocking the UI thread.
                preferences.edit().putBoolean(key, isChecked).apply();
            }
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
