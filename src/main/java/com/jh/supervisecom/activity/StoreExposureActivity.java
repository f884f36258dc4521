/*
 * Hosts a UserLetterListFragmentNew in TYPE_SHOWN mode for one store, whose ids and name arrive as
 * intent extras through startActivity. onCreate reads the extras and sets the title from
 * getTitleText, which subclasses override. It adds the list fragment on first creation and looks
 * it up again after a restore. The fragment reports back through OnRefreshListener: refreshData
 * reloads the list through fillData, and hideProgress does nothing. The write button opens
 * DirectBossActivityNew for the store.
 */
package com.jh.supervisecom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.supervisecom.R;
import com.jh.supervisecom.fragment.UserLetterListFragmentNew;

/**
 * The complaints a store shows in public ("exposure"), newest first, with a button that lets the
 * user write one to the person in charge.
 */
public class StoreExposureActivity extends JHFragmentActivity implements View.OnClickListener,
        UserLetterListFragmentNew.OnRefreshListener {
    /** Complaints the store shows in public. */
    public static final String TYPE_SHOWN = "3";

    /**
     * These fields are protected so subclasses can read them. Each is null when its extra was not
     * passed; UserComplaintActivity passes only storeId, so storeAppId and storeName are null
     * there.
     */
    protected String storeAppId;
    protected String storeId;
    protected String storeName;
    private UserLetterListFragmentNew listFragment;

    /**
     * These extra keys must match the ones onCreate reads.
     */
    public static void startActivity(Context context, String storeAppId, String storeId, String storeName) {
        Intent intent = new Intent(context, StoreExposureActivity.class);
        intent.putExtra("storeAppId", storeAppId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, which is when the window takes its theme
        // attributes.
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_exposure);
        storeAppId = getIntent().getStringExtra("storeAppId");
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        ImageView back = (ImageView) findViewById(R.id.iv_return);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView write = (TextView) findViewById(R.id.store_exposure_write);
        title.setText(getTitleText());
        back.setOnClickListener(this);
        write.setOnClickListener(this);
        // The fragment is added only when there is no saved state. After a recreation the fragment
        // manager restores it, and adding it again would put a second list in the container.
        if (savedInstanceState == null) {
            listFragment = UserLetterListFragmentNew.newInstance(TYPE_SHOWN, storeId, this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.store_exposure_list, listFragment).commit();
        } else {
            listFragment = (UserLetterListFragmentNew) getSupportFragmentManager()
                    .findFragmentById(R.id.store_exposure_list);
            // The restored fragment still reports to the listener set by newInstance, the
            // activity that was destroyed.
            UserLetterListFragmentNew.myOnRefreshListener = this;
        }
    }

    /**
     * A null or empty store name falls back to the plain title; otherwise the name is formatted
     * into the second string.
     */
    protected String getTitleText() {
        return TextUtils.isEmpty(storeName) ? getString(R.string.supervise_store_exposure)
                : getString(R.string.supervise_store_exposure_of, storeName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        } else if (v.getId() == R.id.store_exposure_write) {
            DirectBossActivityNew.startActivity(this, storeAppId, storeId, storeAppId, "0", "0", "");
        }
    }

    /**
     * Called by the fragment. The null check covers a restore in which the lookup found no
     * fragment in the container.
     */
    @Override
    public void refreshData() {
        if (listFragment != null) {
            listFragment.fillData();
        }
    }

    /**
     * Required by the interface; there is nothing to hide on this screen.
     */
    @Override
    public void hideProgress() {
    }
}
