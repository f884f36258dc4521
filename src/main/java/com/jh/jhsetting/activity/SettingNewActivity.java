/*
 * Settings screen that hosts SettingNewFragment in settingnew_container without a title bar. It
 * forwards skin refreshes to that fragment and offers a static launcher.
 */
package com.jh.jhsetting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhsetting.fragment.SettingNewFragment;
import com.pelmedor.commonlib.R;

/**
 * 
 * 设置页面
 */
public class SettingNewActivity extends JHBaseSkinFragmentActivity {
	private SettingNewFragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settingnewactivitylayout);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// After re-creation the fragment manager restores the fragment, so looking it up first
		// avoids adding a second copy.
		fragment = (SettingNewFragment) supportFragmentManager.findFragmentById(R.id.settingnew_container);
		if (fragment == null) {
			fragment = new SettingNewFragment();
			FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
			// commitAllowingStateLoss lets the add proceed even after state was saved, at the risk
			// of the add being lost on restore.
			beginTransaction.add(R.id.settingnew_container, fragment).commitAllowingStateLoss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 刷新皮肤
	 */
	@Override
	public void applySkin() {
		super.applySkin();
		// Null check covers applySkin running while no fragment is assigned.
		if (fragment != null) {
			fragment.applySkin();
		}
	}


	/**
	 * 启动当前activity
	 * 
	 * @param context
	 */
	public static void startActivity(Context context) {
		// No new-task flag is added, so the context should be an Activity.
		Intent intent = new Intent(context, SettingNewActivity.class);
		context.startActivity(intent);
	}

}
