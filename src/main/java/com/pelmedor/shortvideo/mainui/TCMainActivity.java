/*
 * Hosts the general video list in a hardware-accelerated window and asks for write access to
 * external storage. onCreate sets the window flag before the layout, shows the list fragment and
 * then starts the permission request. Its granted and denied handlers do nothing, so the list
 * appears whatever the user chooses.
 */
package com.pelmedor.shortvideo.mainui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.mainui.list.TCLiveListFragment;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class TCMainActivity extends FragmentActivity {

    private static final String TAG = "TCMainActivity";
    private Fragment mTCLiveListFragment;

    public static void toActivity(Context context) {
        Intent in = new Intent(context, TCMainActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Passing the flag as both value and mask turns on hardware acceleration only and leaves
        // the other window flags as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_main_tc);
        showVideoFragment();
        checkPermission();
    }

    /**
     * 动态申请存储权限
     */
    private void checkPermission() {
        // 申请权限
        PermissionOptions manuallyPermission = new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build();
        JHPermission.getInstance(this)
                .request(manuallyPermission, new PermissionListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissionList) {

                    }
                });
    }


    private void showVideoFragment() {
        // Both extras are optional, and toActivity sets neither, so that launch gives the fragment
        // a null list and index 1.
        ArrayList<TCVideoInfo> mTCLiveInfoList = getIntent().getParcelableArrayListExtra("entity");
        int index = getIntent().getIntExtra("index", 1);
        if (mTCLiveListFragment == null) {
            // A fragment restored under this tag is reused, so the extras only shape a newly
            // created fragment.
            mTCLiveListFragment = getSupportFragmentManager().findFragmentByTag("mTCLiveListFragment");
        }
        if (mTCLiveListFragment == null) {
            mTCLiveListFragment = TCLiveListFragment.getInstance(mTCLiveInfoList, index);
        }
        showFragment(mTCLiveListFragment, "mTCLiveListFragment");
    }

    /**
     * Adds the fragment under its tag on first use and otherwise shows it. The commit runs on a
     * later main-thread pass.
     */
    private void showFragment(Fragment fragment, String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(!fragment.isAdded()) {
            transaction.add(R.id.fl_video_list, fragment, fragmentName);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

}
