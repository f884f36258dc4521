/*
 * Shows one store's short-video list and lets a logged-in user start recording for that store.
 * toActivity puts the store id, name and logo into the Intent, and onCreate reads them back, binds
 * the back and record buttons, sets the title and places the list fragment in its container. The
 * record button passes the same store fields on to the recording screen, or opens login when no
 * user is signed in.
 */
package com.pelmedor.shortvideo.mainui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.fragment.JHFragmentActivity;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.mainui.list.TCLiveListFragment;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;

public class StoreVideoListActivity extends JHFragmentActivity implements View.OnClickListener {
    private String storeId;
    private String storeName;
    private String storeLogo;
    private ImageView backBtn;
    private TextView storeNameView;
    private ImageView videoBtn;
    private Fragment mTCLiveListFragment;

    /**
     * The extra keys must match the ones onCreate reads, and any extra left out comes back there
     * as null.
     */
    public static void toActivity(Context context, String storeId, String storeName, String storeLogo) {
        Intent in = new Intent(context, StoreVideoListActivity.class);
        in.putExtra("store_id", storeId);
        in.putExtra("store_name", storeName);
        in.putExtra("store_logo", storeLogo);
        context.startActivity(in);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_video);
        Intent intent = getIntent();
        storeId = intent.getStringExtra("store_id");
        storeName = intent.getStringExtra("store_name");
        storeLogo = intent.getStringExtra("store_logo");
        backBtn = findViewById(R.id.iv_return);
        storeNameView = findViewById(R.id.store_name);
        videoBtn = findViewById(R.id.video_btn);
        backBtn.setOnClickListener(this);
        videoBtn.setOnClickListener(this);
        // A null storeName, as when the screen starts without extras, leaves the title empty.
        storeNameView.setText(storeName);
        showVideoFragment();
    }


    private void showVideoFragment() {
        // The fragment is created only once (a restored one is reused), with list null and
        // index 1, plus the store fields and empty activity fields.
        if (mTCLiveListFragment == null) {
            mTCLiveListFragment = getSupportFragmentManager().findFragmentByTag("mTCActivityListFragment");
        }
        if (mTCLiveListFragment == null) {
            mTCLiveListFragment = TCLiveListFragment.getInstance(null, 1,
                    storeId, storeName, storeLogo, "", "");
        }
        showFragment(mTCLiveListFragment, "mTCActivityListFragment");
    }

    /**
     * On first use the fragment is added under the given tag, which lets findFragmentByTag find it
     * after a restore. Once it is attached, the fragment is only shown.
     */
    private void showFragment(Fragment fragment, String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(!fragment.isAdded()) {
            transaction.add(R.id.fl_video_list, fragment, fragmentName);
        } else {
            transaction.show(fragment);
        }
        // commit is asynchronous, so the fragment is attached on a later main-thread pass and not
        // by the time this method returns.
        transaction.commit();
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.video_btn) {
            if (checkIsLogin()) {
                startActivity(TCVideoRecordActivity.getIntent(this, storeId,storeName, storeLogo,"",""));
            }
        }
    }

    /**
     * Returns false after opening the login screen, so the caller skips its action, and nothing
     * here resumes that action after login.
     */
    private boolean checkIsLogin() {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(this);
            return false;
        }
        return true;
    }
}
