/* Stand-in for the maker's framework: com.jh.persistence.file.PreferencesWrapper, a named SharedPreferences file. */
package com.jh.persistence.file;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesWrapper {
    private final SharedPreferences preferences;

    public PreferencesWrapper(String file, Context context) {
        preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
