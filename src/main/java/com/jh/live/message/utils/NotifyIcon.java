/*
 * Sets or removes the number badge on the app's launcher icon, either directly through
 * ShortcutBadger or by starting BadgeIntentService with the count.
 */
package com.jh.live.message.utils;

import android.content.Context;
import android.content.Intent;

import com.jh.live.message.shortcutbadger.BadgeIntentService;
import com.jh.live.message.shortcutbadger.ShortcutBadger;
import com.jh.utils.ServiceUtils;

public class NotifyIcon {

	public static boolean setNum(Context context, int num) {
		return ShortcutBadger.applyCount(context,num);
	}
	public static void  setNumSerivice(Context context, int num){
		// The count is passed under the "badgeCount" extra for the service to read.
		ServiceUtils.startService(context,
				new Intent(context, BadgeIntentService.class).putExtra("badgeCount", num));
	}
	public static boolean cancel(Context context) {
		return ShortcutBadger.removeCount(context);
	}

}
