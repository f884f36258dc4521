package com.jh.einfo.message.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Shows the number of unread notices on the app's launcher icon, by the badge broadcast that
 * launchers supporting badges listen to.
 */
public class ShortcutBadger {

    private static final String TAG = "ShortcutBadger";
    static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    static final String EXTRA_COUNT = "badge_count";
    static final String EXTRA_PACKAGE = "badge_count_package_name";
    static final String EXTRA_CLASS = "badge_count_class_name";

    private ShortcutBadger() {
    }

    /** Sets the badge to count (0 removes it); false when the app has no launcher entry. */
    public static boolean applyCount(Context context, int count) {
        if (context == null) {
            return false;
        }
        ComponentName launcher = launcherComponent(context);
        if (launcher == null) {
            Log.w(TAG, "no launcher activity; badge not set");
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_COUNT, Math.max(count, 0));
        intent.putExtra(EXTRA_PACKAGE, launcher.getPackageName());
        intent.putExtra(EXTRA_CLASS, launcher.getClassName());
        context.sendBroadcast(intent);
        return true;
    }

    /** Removes the badge. */
    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }

    private static ComponentName launcherComponent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm == null ? null : pm.getLaunchIntentForPackage(context.getPackageName());
        return launch == null ? null : launch.getComponent();
    }
}
