package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfInspectCalendarFragment;

/**
 * 自查日历: the self-inspection calendar of a store (SelfInspectCalendarFragment) — the user's own
 * records (isSelfCalendar), the store's, or one task's (taskId). Opened without a store (from a
 * menu) it shows the user's current store; a menu flag ("extended") "self" shows the user's own.
 */
public class SelfInspectCalendarActivity extends JHFragmentActivity {

    public static void toStartActivity(Context context, String storeId, String storeName, String taskId, String taskName,
                                       boolean isSelfCalendar, boolean isCanEdit) {
        Intent intent = new Intent(context, SelfInspectCalendarActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.putExtra("isSelfCalendar", isSelfCalendar);
        intent.putExtra("isCanEdit", isCanEdit);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A menu entry with the flag "self" opens the user's own records.
        if ("self".equalsIgnoreCase(intent.getStringExtra("extended"))) {
            intent.putExtra("isSelfCalendar", true);
        }
        if (TextUtils.isEmpty(intent.getStringExtra("storeId"))) {
            ISelectStoreCallback stores = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            StoreBaseInfo store = stores == null ? null : stores.getStoreInfo();
            if (store != null) {
                intent.putExtra("storeId", store.getStoreId());
                if (TextUtils.isEmpty(intent.getStringExtra("storeName"))) {
                    intent.putExtra("storeName", store.getStoreName());
                }
            }
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SelfInspectCalendarFragment())
                    .commit();
        }
    }
}
