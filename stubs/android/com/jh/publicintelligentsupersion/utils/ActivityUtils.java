/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.ActivityUtils */
package com.jh.publicintelligentsupersion.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity with a slide-in animation. A request code below 0 starts it plainly; 0 or
 * more starts it for a result when the context is an Activity.
 */
public class ActivityUtils {

    public static void startActWithAnim(Context context, Intent intent, int requestCode) {
        if (context == null || intent == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
