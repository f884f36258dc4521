/*
 * Full-screen screen that hosts a store list fragment declared in its layout. It hides the title
 * bar and action bar, then tells the fragment it is not shown in the bottom position.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.fragments.PatrolStoreListFragment;

/**
 *
 * 巡查门店列表
 *
 */
public class PatrolStoreListActivity extends PatrolBaseFragmentActivity {

	private PatrolStoreListFragment storeInfoFragment = null;
	
	public static void startActivity(Context mContext) {
		Intent tent = new Intent(mContext, PatrolStoreListActivity.class);
		mContext.startActivity(tent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this runs ahead of
		// super.onCreate and the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT > 10) {
			ActionBar actionBar = getActionBar();
			if (actionBar != null) {
				actionBar.hide();
			}
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inspect_store_list);
		initView();
	}
	
	private void initView() {
		// The fragment exists only after setContentView has inflated the layout, so initView must
		// run after it.
		storeInfoFragment = (PatrolStoreListFragment) getSupportFragmentManager().findFragmentById(R.id.store_info_fragment);
		storeInfoFragment.setIsShowInBottom(false);
	}

}
