/* Stand-in for the maker's framework: the base addresses of the services, read from assets/address.properties. */
package com.jh.common.app.application;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads the base address of each service key from the settings asset address.properties (through
 * the AppSystem context's AssetManager). "${name}" inside a value is replaced by the setting
 * "name" (e.g. "${server.port}"). A key that the file does not name gets the setting
 * "default.address", so every service goes to the server stand-in.
 */
public class AddressConfig {
    private static final String TAG = "AddressConfig";
    public static final String ASSET = "address.properties";
    private static final AddressConfig INSTANCE = new AddressConfig();

    private Properties properties;

    public static AddressConfig getInstance() {
        return INSTANCE;
    }

    /** The base address for key, ending with "/"; "" when the settings cannot be read. */
    public String getAddress(String key) {
        Properties p = load();
        String value = key == null ? null : p.getProperty(key);
        if (value == null) {
            value = p.getProperty("default.address");
            if (value != null) {
                Log.w(TAG, "no address for " + key + "; using default.address");
            }
        }
        if (value == null) {
            return "";
        }
        return expand(p, value.trim(), 0);
    }

    /** Any other setting of address.properties (e.g. login.user), or def when it is missing. */
    public String getSetting(String key, String def) {
        String value = load().getProperty(key);
        return value == null ? def : expand(load(), value.trim(), 0);
    }

    /** text with each "${name}" replaced by the setting name ("" when missing). */
    public String expand(String text) {
        return text == null ? null : expand(load(), text, 0);
    }

    /** Forgets the settings read, so the next call reads the asset again. */
    public synchronized void reload() {
        properties = null;
    }

    private String expand(Properties p, String value, int depth) {
        int start = value.indexOf("${");
        if (start < 0 || depth > 5) {
            return value;
        }
        int end = value.indexOf('}', start);
        if (end < 0) {
            return value;
        }
        String name = value.substring(start + 2, end);
        String replacement = p.getProperty(name, "");
        return expand(p, value.substring(0, start) + replacement.trim() + value.substring(end + 1), depth + 1);
    }

    private synchronized Properties load() {
        if (properties != null) {
            return properties;
        }
        Properties p = new Properties();
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            Log.w(TAG, "AppSystem is not initialised; no addresses");
            return p;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(ASSET);
            p.load(new InputStreamReader(in, "UTF-8"));
            properties = p;
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + ASSET + ": " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return p;
    }
}
