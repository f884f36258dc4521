/* Stand-in for the maker's framework: tracks the app's created and resumed activities. */
package com.jh.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** AppSystem.init registers one instance with the Application. */
public class PublicActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    private static final List<Activity> CREATED = new ArrayList<Activity>();
    private static Activity resumed;

    /** Forgets the activities (AppSystem.init does this when a new Application starts). */
    public static synchronized void reset() {
        CREATED.clear();
        resumed = null;
    }

    /** The activity in front, or null when the app is in the background. */
    public static synchronized Activity isRunningActivity() {
        return resumed;
    }

    /** The activities created and not yet destroyed, oldest first. */
    public static synchronized List<Activity> getCreateActivitys() {
        return new ArrayList<Activity>(CREATED);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (PublicActivityLifeCycleCallback.class) {
            CREATED.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (PublicActivityLifeCycleCallback.class) {
            resumed = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (PublicActivityLifeCycleCallback.class) {
            if (resumed == activity) {
                resumed = null;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (PublicActivityLifeCycleCallback.class) {
            CREATED.remove(activity);
            if (resumed == activity) {
                resumed = null;
            }
        }
    }
}
