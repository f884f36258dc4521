/*
 * Shows the personal page by placing one MineFragment into the frame_personal container of the
 * activity_mine layout, with hardware acceleration requested for the window.
 */
package com.jh.autoconfigcomponent.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.fragment.MineFragment;
import com.jh.fragment.JHFragmentActivity;

public class MineActivity extends JHFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView, so the views inflated from the layout are drawn
        // in a hardware-accelerated window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_mine);
        initFragment();
    }

    private void initFragment() {
        MineFragment fragment = new MineFragment();
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager has already restored the fragment
        // into this container, so returning here avoids stacking a second copy.
        if (fm.findFragmentById(R.id.frame_personal) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame_personal, fragment);
        ft.commitAllowingStateLoss();
    }
}
