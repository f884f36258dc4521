/* Stand-in for another component's implementation: the template component's menu data, read from the app's assets. */
package com.jh.templateinterface.interfaces;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads assets/placerTemplate.json once: an object whose keys are layout ids and whose values are
 * arrays of menu entries with JHMenuItem's field names, e.g.
 * {"12": [{"id": "1201", "name": "巡查", "invokeClassName": "com.x.StartPatrol", "constructor": "storeId:"}]}.
 * A "${setting}" in the text is replaced by that setting of address.properties (e.g. ${server.base}).
 */
public final class PlacerTemplateStore {
    public static final String ASSET = "placerTemplate.json";
    private static final String TAG = "PlacerTemplateStore";
    private static LinkedHashMap<String, ArrayList<JHMenuItem>> layouts;

    private PlacerTemplateStore() {
    }

    /** The entries by layout id; null when the asset cannot be read. */
    public static synchronized LinkedHashMap<String, ArrayList<JHMenuItem>> layouts() {
        if (layouts != null) {
            return layouts;
        }
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            return null;
        }
        Reader reader = null;
        try {
            InputStream in = context.getAssets().open(ASSET);
            reader = new InputStreamReader(in, "UTF-8");
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            LinkedHashMap<String, ArrayList<JHMenuItem>> read = new Gson().fromJson(AddressConfig.getInstance().expand(text.toString()),
                    new TypeToken<LinkedHashMap<String, ArrayList<JHMenuItem>>>() {
                    }.getType());
            layouts = read == null ? new LinkedHashMap<String, ArrayList<JHMenuItem>>() : read;
        } catch (Exception e) {
            Log.w(TAG, "no " + ASSET + ": " + e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return layouts;
    }

    /** A copy of the layouts for TemplateConstants.menu; null when there are none. */
    public static HashMap<String, ArrayList<JHMenuItem>> menu() {
        Map<String, ArrayList<JHMenuItem>> all = layouts();
        if (all == null) {
            return null;
        }
        HashMap<String, ArrayList<JHMenuItem>> copy = new HashMap<String, ArrayList<JHMenuItem>>();
        for (Map.Entry<String, ArrayList<JHMenuItem>> e : all.entrySet()) {
            copy.put(e.getKey(), e.getValue() == null ? new ArrayList<JHMenuItem>() : new ArrayList<JHMenuItem>(e.getValue()));
        }
        return copy;
    }

    /** Every entry of every layout; null when there are none. */
    public static ArrayList<JHMenuItem> items() {
        Map<String, ArrayList<JHMenuItem>> all = layouts();
        if (all == null) {
            return null;
        }
        ArrayList<JHMenuItem> list = new ArrayList<JHMenuItem>();
        for (ArrayList<JHMenuItem> l : all.values()) {
            if (l != null) {
                list.addAll(l);
            }
        }
        return list;
    }
}
