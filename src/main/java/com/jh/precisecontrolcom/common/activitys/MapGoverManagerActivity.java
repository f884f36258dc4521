package com.jh.precisecontrolcom.common.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;

/**
 * The supervision map screen (MapBaseManagerFragment) for type 1 (enforcement), 2 (patrol) or 3
 * (shop).
 */
public class MapGoverManagerActivity extends FragmentActivity {

    public static void startMapBaseManagerActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, MapGoverManagerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), MapBaseManagerFragment.getInstance(true,
                    getIntent().getIntExtra("type", 2), getIntent().getStringExtra("title"))).commit();
        }
    }
}
