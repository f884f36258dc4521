package com.pelmedor.guardian;

import android.app.Application;

/**
 * The app's Application: sets up the framework, runs each component's init and registers
 * every component impl under the names its callers look up.
 */
public class GuardianApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
