package com.jh.precisecontrolcom.message.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.precisecontrolcom.message.activities.NotityContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityPatrolContentActivity;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCalendarActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCheckOptionListActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfRectificationListActivity;

/**
 * Opens the screen a self-inspection or patrol message leads to, by its sub type; sub type 0 (a
 * tap on the message-centre group) and unknown ones open the message list. fromNotify: the user
 * came from the notification or the message centre, so the list clears the unread count.
 */
public class PreciseStartViewUtil {

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Self-inspection: 1 a store is to inspect itself (its check items), 2 it has rectification
     * sheets (its rectification list), 3 a self-inspection task (the store's calendar of the task).
     */
    public static void StartSelfActivity(Context context, int type, String storeId, String companyName, String title,
                                         String content, String taskId, boolean fromNotify) {
        if (context == null) {
            return;
        }
        if (type == 1 && !TextUtils.isEmpty(storeId)) {
            Intent intent = new Intent(context, SelfInspectCheckOptionListActivity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", companyName);
            start(context, intent);
        } else if (type == 2 && !TextUtils.isEmpty(storeId)) {
            Intent intent = new Intent(context, SelfRectificationListActivity.class);
            intent.putExtra("storeId", storeId);
            start(context, intent);
        } else if (type == 3 && !TextUtils.isEmpty(storeId)) {
            SelfInspectCalendarActivity.toStartActivity(context, storeId, companyName, taskId, title, false, true);
        } else {
            NotityContentActivity.toStartAcitvity(context, fromNotify);
        }
    }

    /** Patrol: 1 a store to patrol (its patrol input, from a screen); else the patrol messages. */
    public static void StartPatrolActivity(Context context, int type, String storeId, boolean fromNotify) {
        if (context == null) {
            return;
        }
        if (type == 1 && !TextUtils.isEmpty(storeId) && context instanceof Activity) {
            new PatrolInspectInterfaceImpl().gotoPatrolInputActivity(context, storeId, "");
        } else {
            NotityPatrolContentActivity.toStartAcitvity(context, fromNotify);
        }
    }
}
