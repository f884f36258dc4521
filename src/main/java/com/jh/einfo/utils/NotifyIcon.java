/*
 * Updates or clears the number shown on the app icon's badge. setNum applies the count directly
 * through ShortcutBadger and returns its success flag. setNumSerivice hands the count to
 * BadgeIntentService under the extra "badgeCount" instead. When the "qgpyijiecomponent" component
 * is installed, setNum ignores the caller's number and uses the unread-message count from the
 * shopping-cart component.
 */
package com.jh.einfo.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.message.shortcutbadger.BadgeIntentService;
import com.jh.einfo.message.shortcutbadger.ShortcutBadger;
import com.jh.qgp.qgppubliccomponentinterface.interfaces.IAddShoppingCart;

public class NotifyIcon  {
	
	public static boolean setNum(Context context,int number) {
		boolean isYjCom =Components.hasComponent("qgpyijiecomponent");
		if (isYjCom) {
			// The passed-in number is overwritten here, so callers cannot set an arbitrary badge
			// while that component is present.
			number = getQGPUnRedMessageCount();
		}
		Log.i("CommunicateAppInit",number + "");
		return ShortcutBadger.applyCount(context, number);
	}
	
	public static void setNumSerivice(Context context,int number) {
		Intent intent = new Intent(context,BadgeIntentService.class);
		intent.putExtra("badgeCount", number);
		context.startService(intent);
	}

	public static int getQGPUnRedMessageCount() {
		IAddShoppingCart addShoppingCart = (IAddShoppingCart) ImplerControl.getInstance().getImpl(
				"qgppubliccomponent", "IAddShoppingCart", null);
		// The component lookup can return null when the component is absent, and the badge then
		// falls back to 0.
		if (addShoppingCart != null){
			return addShoppingCart.getUnRedMsgCount(0);
		}
		return 0;
	}
	
	public static boolean cancel(Context context) {
		return ShortcutBadger.removeCount(context);
	}
}
