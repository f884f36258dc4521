/* Stand-in for the maker's framework: the older application context holder; it hands on to com.jh.common.app.application.AppSystem. */
package com.jh.system.application;

import android.content.Context;

/** Shares its state with com.jh.common.app.application.AppSystem, which the Application initialises. */
public class AppSystem {
    private static final AppSystem INSTANCE = new AppSystem();

    public static AppSystem getInstance() {
        return INSTANCE;
    }

    private com.jh.common.app.application.AppSystem delegate() {
        return com.jh.common.app.application.AppSystem.getInstance();
    }

    /** Same as com.jh.common.app.application.AppSystem.getInstance().init(context); one of the two is enough. */
    public void init(Context context) {
        delegate().init(context);
    }

    public Context getContext() {
        return delegate().getContext();
    }

    public String getAppId() {
        return delegate().getAppId();
    }

    public String readXMLFromAssets(String fileName, String key) {
        return delegate().readXMLFromAssets(fileName, key);
    }
}
