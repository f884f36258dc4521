package com.pelmedor.commonlib;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Notification service of the message-remind component (registered as "MessageRemind" /
 * "IMessageNotify"). messageNotify shows a notification whose tap starts intent as an activity,
 * messageNotifyBroadcastReceiver one whose tap sends intent as a broadcast; msgType groups the
 * notifications, tip is the ticker text, notifyId the notification id and delay the time in ms
 * to wait before it is shown. cancelNotify removes the notifications shown.
 */
public interface IMessageNotify {
    void messageNotify(String msgType, String tip, int icon, String title, String content, Intent intent,
                       int queue, Bitmap largeIcon, int notifyId, int delay);

    void messageNotifyBroadcastReceiver(String msgType, String tip, int icon, String title, String content,
                                        Intent intent, int queue, Bitmap largeIcon, int notifyId, int delay);

    void cancelNotify();
}
