/*
 * Hosts MapBaseManagerFragment in a FrameLayout built in code. On a first start it passes true,
 * the type extra (2 when missing) and the title extra. The container id is saved and reused so the
 * fragment that Android restores after recreation finds its container again.
 */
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

    private static final String KEY_CONTAINER_ID = "containerId";

    /**
     * Android reattaches restored fragments to the container id they were added to, so this id
     * must survive recreation.
     */
    private int containerId;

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
        // Reusing the saved id makes the new FrameLayout match the restored fragment's container.
        // A newly generated id would leave the restored fragment with no view to attach to.
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId()) : View.generateViewId();
        root.setId(containerId);
        setContentView(root);
        // Only a first start adds the fragment. After recreation the fragment manager restores it,
        // and adding it again would stack a second map on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), MapBaseManagerFragment.getInstance(true,
                    getIntent().getIntExtra("type", 2), getIntent().getStringExtra("title"))).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
