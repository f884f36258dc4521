package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfLayoutFragment;

/**
 * 自查布局: the self-inspection home page (SelfLayoutFragment) of one menu layout, with a back button.
 */
public class SelfLayoutActivity extends JHFragmentActivity {
    private static final String LAYOUT_ID = "layoutId";

    /** layoutId: the business code of the menu layout the page shows. */
    public static void toStartActivity(Context context, String layoutId) {
        Intent intent = new Intent(context, SelfLayoutActivity.class);
        intent.putExtra(LAYOUT_ID, layoutId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SelfLayoutFragment.newInstance(getIntent().getStringExtra(LAYOUT_ID), false))
                    .commit();
        }
    }
}
