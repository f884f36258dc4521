/*
 * Hosts a StoreEditListParentFragment in a single frame and configures it from the launch extras.
 * The static launchers build the Intent. startActivity and startNetActivity start from the
 * application context with a new-task flag, while startActivityForResult goes through the
 * currently running activity so that a result can come back. startNetActivity stores the caller's
 * IGetStoreList in the shared static callbacks map under a random UUID and passes that key as the
 * "uuid" extra; onDestroy removes the entry again. onCreate must call initData before
 * initFragment, because the fragment arguments are built from the fields that initData fills.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.fragments.StoreEditListParentFragment;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class StoreEditListActivity extends JHFragmentActivity {

	private static final String ISONLINE_BUY = "OnlineBuy";

	private static final String WHERE_IN = "whereIn";

	/**
	 * Request code that onActivityResult treats as a reason to reload the fragment's data.
	 */
	public static final int STORE_STEP_REQ = 1025;
	
	protected static final String PARAM_STORE_APPID = "appId";
	/**
	 * Shared by all instances and keyed by UUID, because only the key travels in the Intent.
	 * startNetActivity adds an entry and onDestroy of the instance holding that uuid removes it.
	 */
	public static HashMap<String, IGetStoreList> callbacks = new HashMap<String, IGetStoreList>();

	private Fragment mFragment;

	private String mAppId;

	private boolean isOnLineBuy = false;

	/**
	 * 0 means "not decided yet". A subclass can fix it through isWhereIn; otherwise it comes from
	 * the Intent. The value 6 marks a launch from startNetActivity.
	 */
	private int whereIn = 0;

	private String mUUID;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_store_edit_list);
		initData();
		initFragment();

		/**==========友盟事件统计===========*/
		UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_store_list_select);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void initData() {
		mUUID = getIntent().getStringExtra("uuid");
		mAppId = this.getIntent().getStringExtra(PARAM_STORE_APPID);
		isOnLineBuy = getIntent().getBooleanExtra(ISONLINE_BUY,false);
		// With the base isWhereIn returning 0, the Intent extra is used, and a launch without it
		// falls back to 1.
		whereIn = isWhereIn();
		if (whereIn == 0) {
			whereIn = getIntent().getIntExtra(WHERE_IN,1);
		}
	}

	private void initFragment() {
		// After recreation the fragment manager restores the fragment together with its arguments,
		// so it is reused and only the appId is set again; adding a new one would stack a second
		// fragment in the frame.
		mFragment = getSupportFragmentManager().findFragmentById(R.id.frame_live_store_list_edit);
		if (mFragment != null) {
			((StoreEditListParentFragment) mFragment).setParams(mAppId);
			return;
		}
		mFragment = new StoreEditListParentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("mUUID", mUUID);
		bundle.putBoolean("isShowBack", true);
		bundle.putInt("whereIn", whereIn);
		// Only the startNetActivity path forwards its extras; isAdd and isItemState default to
		// true when absent.
		if (whereIn==6){
			bundle.putBoolean("isAdd", getIntent().getBooleanExtra("isAdd",true));
			bundle.putBoolean("isItemState", getIntent().getBooleanExtra("isItemState",true));
			bundle.putString("title", getIntent().getStringExtra("title"));
			bundle.putSerializable("StoreBaseInfo", getIntent().getSerializableExtra("StoreBaseInfo"));
		}

		mFragment.setArguments(bundle);
		((StoreEditListParentFragment) mFragment).setParams(mAppId);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.frame_live_store_list_edit, mFragment);
		// Unlike commit, this does not throw if the activity state has already been saved.
		transaction.commitAllowingStateLoss();
	}

	public static void startActivity(String appid,int whereIn) {

		Intent intent = new Intent(AppSystem.getInstance().getContext(), StoreEditListActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appid);
		intent.putExtra(WHERE_IN, whereIn);
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}

	public static void startActivityForResult(String appid,int whereIn,int requestCode) {
		Intent intent = new Intent(AppSystem.getInstance().getContext(), StoreEditListActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appid);
		intent.putExtra(WHERE_IN, whereIn);
		// AppSystem holds the application context, so the result goes to the activity in front.
		Activity ac = PublicActivityLifeCycleCallback.isRunningActivity();
		ac.startActivityForResult(intent, requestCode);
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if(Activity.RESULT_OK == resultCode){
			// All three request codes trigger the same reload; other codes and non-OK results are
			// ignored.
			if(152 == requestCode){
				((StoreEditListParentFragment)mFragment).initNetData();
			}else if(9 == requestCode){
				((StoreEditListParentFragment)mFragment).initNetData();
			}else if (STORE_STEP_REQ==requestCode){
				((StoreEditListParentFragment)mFragment).initNetData();
			}
		}
	}

	public static void startNetActivity(String title,boolean isAdd,boolean isItemState,List<RelatiListDto> StoreBaseInfo ,IGetStoreList callback) {

		String uuid = UUID.randomUUID().toString();

		callbacks.put(uuid, callback);

		Intent intent = new Intent(AppSystem.getInstance().getContext(), StoreEditListActivity.class);
		intent.putExtra(PARAM_STORE_APPID, AppSystem.getInstance().getAppId());
		// The list must be a Serializable implementation such as ArrayList, otherwise this cast
		// throws ClassCastException.
		intent.putExtra("StoreBaseInfo", (Serializable) StoreBaseInfo);
		intent.putExtra(WHERE_IN, 6);
		intent.putExtra("isAdd", isAdd);
		intent.putExtra("title", title);
		intent.putExtra("uuid", uuid);
		intent.putExtra("isItemState", isItemState);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}

	/**
	 * 子类可重写以指定whereIn，返回0时从Intent中读取
	 * @return whereIn
	 */
	protected int isWhereIn(){
		return 0;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only instances launched through startNetActivity carry a uuid, so the others leave the
		// map untouched.
		if (!TextUtils.isEmpty(mUUID)) {
			callbacks.remove(mUUID);
		}
	}
}
