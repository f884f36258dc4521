/* Stand-in for another component's implementation: the message-remind component's notifications (IMessageNotify). */
package com.jh.messageremind;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Register as ImplerControl ("MessageRemind", "IMessageNotify"). Shows a system notification after
 * delay ms; its tap starts the intent as an activity (messageNotify) or sends it as a broadcast
 * (messageNotifyBroadcastReceiver), each with its own PendingIntent. The app's notification switches
 * ("setting_notify": notify, sound, vibrate, as the settings screen saves them) decide whether a
 * notification is shown and whether it sounds or vibrates; so does the component's own switch
 * (StartMessageRemindImpl). cancelNotify removes the notifications it showed.
 */
public class MessageNotifyImpl implements IMessageNotify {
    private static final String CHANNEL = "message_remind";
    private static final List<Integer> SHOWN = new ArrayList<Integer>();
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void messageNotify(String msgType, String tip, int icon, String title, String content, Intent intent,
                              int queue, Bitmap largeIcon, int notifyId, int delay) {
        show(false, msgType, tip, icon, title, content, intent, queue, largeIcon, notifyId, delay);
    }

    @Override
    public void messageNotifyBroadcastReceiver(String msgType, String tip, int icon, String title, String content,
                                               Intent intent, int queue, Bitmap largeIcon, int notifyId, int delay) {
        show(true, msgType, tip, icon, title, content, intent, queue, largeIcon, notifyId, delay);
    }

    private void show(final boolean broadcast, final String msgType, final String tip, final int icon, final String title,
                      final String content, final Intent intent, final int queue, final Bitmap largeIcon,
                      final int notifyId, int delay) {
        final Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            return;
        }
        final SharedPreferences switches = context.getSharedPreferences("setting_notify", Context.MODE_PRIVATE);
        if (!switches.getBoolean("notify", true) || !context.getSharedPreferences(StartMessageRemindImpl.PREFS,
                Context.MODE_PRIVATE).getBoolean(StartMessageRemindImpl.KEY_REMIND, true)) {
            return;
        }
        Runnable post = new Runnable() {
            @Override
            public void run() {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm == null) {
                    return;
                }
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= 26) {
                    nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(context, CHANNEL);
                } else {
                    builder = new Notification.Builder(context);
                }
                builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setTicker(TextUtils.isEmpty(tip) ? title : tip)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults((switches.getBoolean("sound", true) ? Notification.DEFAULT_SOUND : 0)
                                | (switches.getBoolean("vibrate", true) ? Notification.DEFAULT_VIBRATE : 0));
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }
                if (!TextUtils.isEmpty(msgType) && Build.VERSION.SDK_INT >= 20) {
                    builder.setGroup(msgType);
                }
                if (intent != null) {
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
                    int request = REQUESTS.incrementAndGet();
                    builder.setContentIntent(broadcast
                            ? PendingIntent.getBroadcast(context, request, intent, flags)
                            : PendingIntent.getActivity(context, request, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags));
                }
                nm.notify(notifyId, builder.build());
                synchronized (SHOWN) {
                    SHOWN.add(notifyId);
                }
            }
        };
        if (delay > 0) {
            main.postDelayed(post, delay);
        } else {
            main.post(post);
        }
    }

    @Override
    public void cancelNotify() {
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (SHOWN) {
            for (Integer id : SHOWN) {
                nm.cancel(id);
            }
            SHOWN.clear();
        }
    }
}
