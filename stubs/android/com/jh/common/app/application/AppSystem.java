/* Stand-in for the maker's framework: the application context holder (context, app id, asset settings). */
package com.jh.common.app.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.userinfo.UserInfoController;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application context. The app's Application calls {@link #init(Context)} first thing in
 * onCreate. Values of the XML assets (appId.xml, storeConfigure.xml) are read through the context's
 * AssetManager: a key is found as an element of that name, or as an element whose "name" or "key"
 * attribute is that name; the value is the element's text (or its "value" attribute), in which
 * "${setting}" is replaced by that setting of address.properties (see AddressConfig).
 */
public class AppSystem {
    private static final String TAG = "AppSystem";
    private static final AppSystem INSTANCE = new AppSystem();

    private Context context;
    private Application lifecycleRegisteredWith;
    private final Map<String, Map<String, String>> assetValues = new HashMap<String, Map<String, String>>();

    public static AppSystem getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the application context; call from Application.onCreate before anything else. With a
     * new Application it also forgets the sign-in callbacks and activities of an earlier one and
     * registers the PublicActivityLifeCycleCallback that tracks the activities.
     */
    public synchronized void init(Context ctx) {
        this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        assetValues.clear();
        AddressConfig.getInstance().reload();
        // The image loader takes Glide's tag id before any view is loaded (its class set-up does it once).
        com.jh.jhpicture.imageload.loader.JHImageLoader.with(this.context);
        if (this.context instanceof Application && lifecycleRegisteredWith != this.context) {
            // A new Application is a new process: forget what the last one registered.
            LoginReceiver.clear();
            UserInfoController.reset();
            PublicActivityLifeCycleCallback.reset();
            com.jh.eventControler.EventControler.getDefault().reset();
            lifecycleRegisteredWith = (Application) this.context;
            lifecycleRegisteredWith.registerActivityLifecycleCallbacks(new PublicActivityLifeCycleCallback());
        }
    }

    public Context getContext() {
        return context;
    }

    /** The app id: the key "appId" of assets/appId.xml. */
    public String getAppId() {
        return readXMLFromAssets("appId.xml", "appId");
    }

    /** The app's name: the key "appName" of assets/appId.xml, else the application's label. */
    public String getAPPName() {
        String name = readXMLFromAssets("appId.xml", "appName");
        if (!TextUtils.isEmpty(name) || context == null) {
            return name;
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /** The app's own folder for files, ending with "/"; created when missing. */
    public String getAppDirPath() {
        if (context == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        return path.endsWith("/") ? path : path + "/";
    }

    /** The value of key in the XML asset fileName, or "" when the file or key is missing. */
    public String readXMLFromAssets(String fileName, String key) {
        if (fileName == null || key == null) {
            return "";
        }
        Map<String, String> values;
        synchronized (this) {
            values = assetValues.get(fileName);
            if (values == null) {
                values = parse(fileName);
                if (context != null) {
                    assetValues.put(fileName, values);
                }
            }
        }
        String value = values.get(key);
        if (value == null) {
            return "";
        }
        return value.contains("${") ? AddressConfig.getInstance().expand(value) : value;
    }

    private Map<String, String> parse(String fileName) {
        Map<String, String> values = new HashMap<String, String>();
        if (context == null) {
            Log.w(TAG, "AppSystem is not initialised; cannot read " + fileName);
            return values;
        }
        AssetManager assets = context.getAssets();
        InputStream in = null;
        try {
            in = assets.open(fileName);
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new InputStreamReader(in, "UTF-8"));
            String currentKey = null;
            StringBuilder text = new StringBuilder();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String named = parser.getAttributeValue(null, "name");
                    if (named == null) {
                        named = parser.getAttributeValue(null, "key");
                    }
                    currentKey = named != null ? named : parser.getName();
                    text.setLength(0);
                    String attrValue = parser.getAttributeValue(null, "value");
                    if (attrValue != null) {
                        values.put(currentKey, attrValue);
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    String value = text.toString().trim();
                    if (currentKey != null && !values.containsKey(currentKey)) {
                        values.put(currentKey, value);
                    }
                    currentKey = null;
                    text.setLength(0);
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read asset " + fileName + ": " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return values;
    }
}
