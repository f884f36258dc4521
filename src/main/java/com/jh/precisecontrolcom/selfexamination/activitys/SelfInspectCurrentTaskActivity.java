package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.view.SelfSupervisionStaffView;

/**
 * A store's current self-inspection tasks: one tab per task with its check classes (remind the
 * store, open a class's items).
 */
public class SelfInspectCurrentTaskActivity extends FragmentActivity {

    public static void startCurrentTaskAct(Context context, String storeId) {
        Intent intent = new Intent(context, SelfInspectCurrentTaskActivity.class);
        intent.putExtra("storeId", storeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CodeViews.screen(this, "当前任务");
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        SelfSupervisionStaffView staffView = new SelfSupervisionStaffView(this);
        scroll.addView(staffView);
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        staffView.requestNetwork(getIntent().getStringExtra("storeId"));
    }
}
