/*
 * Handles a tapped notification broadcast. If the app context is not yet set, it first launches
 * the start page, then opens the device message screen for device notifications.
 */
package com.jh.live.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.live.message.ui.NotityDeviceMessageActivity;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context cont = AppSystem.getInstance().getContext();
        if(cont == null) {
            cont = context;
            try {
                // The start page is loaded by class name; a missing class is only printed, and the
                // broadcast context is used instead. NEW_TASK is required to start an activity
                // from a receiver context.
                Class cl = Class.forName("com.jh.startpage.activity.InitAcitivity");
                Intent intentS = new Intent(cont, cl);
                intentS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cont.startActivity(intentS);
                if (AppSystem.getInstance().getContext() != null) {
                    cont = AppSystem.getInstance().getContext();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        startActivity(cont, intent);
    }

    public void startActivity(final Context context, Intent data) {
        String flag = data.getStringExtra("flag");
        data.getStringExtra("storeid");
        data.getStringExtra("companyName");
        data.getStringExtra("title");
        data.getStringExtra("taskId");
        data.getStringExtra("content");
        // The screen opens only when a "subtype" extra is present (-1 marks it absent) and "flag"
        // equals "IntelligentDeviceMessage", ignoring case.
        int type = data.getIntExtra("subtype", -1);
        if (type != -1) {
            if (!TextUtils.isEmpty(flag) && flag.equalsIgnoreCase("IntelligentDeviceMessage")) {
                NotityDeviceMessageActivity.toStartAcitvity(context);
            }
        }
    }
}
