/*
 * Opens the user's device list when there is a network connection and the user is logged in.
 * Otherwise it opens LoginActivity or shows a no-network toast.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.live.activitys.MineDeviceActivity;
import com.jh.net.NetStatus;

public class StartMyDeviceActivity {
	public void viewActivity(final Context context) {
		if (NetStatus.hasNet(context)) {
			if (ILoginService.getIntance().isUserLogin()) {
				Log.e("devtrace", "isUserLogin");
				// Takes no Context.
				MineDeviceActivity.startActivity();
			} else {
				Log.e("devtrace", "ILoginService.getIntance() = false");
				Intent intent = new Intent(context,LoginActivity.class);
				context.startActivity(intent);
			}
		} else {
			Toast.makeText(context,"无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}
}
