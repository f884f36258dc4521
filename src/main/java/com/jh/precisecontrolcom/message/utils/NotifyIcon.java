/*
 * Static helpers for the app icon badge count. setNum and cancel call ShortcutBadger directly and
 * return its boolean result. setNumSerivice instead starts BadgeIntentService with the count in
 * the "badgeCount" extra, so the badge is applied by that service.
 */
package com.jh.precisecontrolcom.message.utils;

import android.content.Context;
import android.content.Intent;

import com.jh.precisecontrolcom.message.shortcutbadger.BadgeIntentService;
import com.jh.precisecontrolcom.message.shortcutbadger.ShortcutBadger;
import com.jh.utils.ServiceUtils;

/**
 * 角标
 */
public class NotifyIcon {
    public static boolean setNum(Context context, int num) {
       return ShortcutBadger.applyCount(context, num);
    }

    public static void setNumSerivice(Context context, int num) {
        ServiceUtils.startService(context, new Intent(context, BadgeIntentService.class).putExtra
                ("badgeCount", num));
    }

    public static boolean cancel(Context context) {
        return ShortcutBadger.removeCount(context);
    }
}
