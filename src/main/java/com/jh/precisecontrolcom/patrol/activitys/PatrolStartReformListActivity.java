package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;

import com.jh.precisecontrolcom.selfexamination.activitys.StoresRectifyHistoryActivity;

/**
 * The rectification sheets a store was given (by patrols and its self-inspections), opened from
 * the store's rectification list.
 */
public class PatrolStartReformListActivity {

    public static void turnToPatrolStoreReformListActivity(Context context, String storeId) {
        StoresRectifyHistoryActivity.startActivity(context, storeId, "");
    }
}
