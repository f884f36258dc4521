/*
 * Lets the user pick one of three picture-loading modes. Each mode is a checkbox in a tappable row
 * and is stored through LoadPicManager with its own setter and value. Tapping a row toggles its
 * checkbox, and each checkbox listener does the real work: it saves its value, clears the other
 * two boxes and makes only the chosen row unclickable. initView registers the listeners before
 * restoring saved state, so the restore itself runs them. onDestroy falls back to the always-load
 * mode when neither other mode is left checked.
 */
package com.jh.settingcomponent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.jh.jhstyle.view.JHTitleBar;
import com.jh.utils.LoadPicManager;
import com.pelmedor.commonlib.R;

/**
 * 加载图片管理
 * 
 */
public class PhotoLoadManagerActivity extends SettingBaseActivity implements
		View.OnClickListener {

	/**
	 * These fields are usable only after initView runs; onDestroy reads all three.
	 */
	private CheckBox alwaysLoadCheckBox, NOPicCheckBox, onlyWifiCheckBox;
	private JHTitleBar jhTopTitle = null;
	private LinearLayout alwaysLoadRl, NOPicRl, onlyWifiRl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoloadsetting);
		initView();
		applySkin();
	}
	
	@Override
	public void applySkin() {
		super.applySkin();
		if(jhTopTitle != null){
			jhTopTitle.refrushSkinView(this);
		}
	}

	private void initView() {
		jhTopTitle = (JHTitleBar) this.findViewById(R.id.jhTopTitle);
		jhTopTitle.setTitleText(getResources().getString(R.string.loadpic_by));
		jhTopTitle.setOnViewClick(new JHTitleBar.OnViewClickListener() {

			@Override
			public void onRightClick() {

			}

			@Override
			public void onLeftClick() {
				PhotoLoadManagerActivity.this.finish();
			}

			@Override
			public void onCenterClick() {

			}
		});
		alwaysLoadCheckBox = (CheckBox) findViewById(R.id.alwaysimage);
		alwaysLoadRl = (LinearLayout) findViewById(R.id.alwaysimage_rl);
		alwaysLoadRl.setOnClickListener(this);
		NOPicCheckBox = (CheckBox) findViewById(R.id.alwaysnoimage);
		NOPicRl = (LinearLayout) findViewById(R.id.alwaysnoimage_rl);
		NOPicRl.setOnClickListener(this);
		onlyWifiCheckBox = (CheckBox) findViewById(R.id.onlywifiimage);
		onlyWifiRl = (LinearLayout) findViewById(R.id.onlywifiimage_rl);
		onlyWifiRl.setOnClickListener(this);

		alwaysLoadCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking stores 1 and locks this row, because a row tap would otherwise
						// toggle the box back off. Checking another mode unlocks it.
						if (isChecked) {
							alwaysLoadRl.setClickable(false);
							NOPicRl.setClickable(true);
							onlyWifiRl.setClickable(true);
							LoadPicManager.setLoadPicWhenReadNews_always(
									PhotoLoadManagerActivity.this,
									1);
							// Unchecking the other boxes fires their listeners with false, so each
							// writes 0 for its own mode. For example, switching from Wi-Fi-only
							// leaves always=1 and Wi-Fi-only=0.
							if (NOPicCheckBox.isChecked()) {
								NOPicCheckBox.setChecked(false);
							}
							if (onlyWifiCheckBox.isChecked()) {
								onlyWifiCheckBox.setChecked(false);
							}
						} else {
							// When this box is cleared, for example by another mode's listener, 0
							// is stored for this mode.
							LoadPicManager.setLoadPicWhenReadNews_always(
									PhotoLoadManagerActivity.this, 0);
						}
					}
				});

		NOPicCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					alwaysLoadRl.setClickable(true);
					NOPicRl.setClickable(false);
					onlyWifiRl.setClickable(true);
					// Same pattern as the always box, with value 3 stored through the NoAlways
					// setter.
					LoadPicManager.setLoadPicWhenReadNews_NoAlways(
							PhotoLoadManagerActivity.this,
							3);
					if (alwaysLoadCheckBox.isChecked()) {
						alwaysLoadCheckBox.setChecked(false);
					}
					if (onlyWifiCheckBox.isChecked()) {
						onlyWifiCheckBox.setChecked(false);
					}
				} else {
					LoadPicManager.setLoadPicWhenReadNews_NoAlways(
							PhotoLoadManagerActivity.this, 0);
				}
			}
		});

		onlyWifiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					alwaysLoadRl.setClickable(true);
					NOPicRl.setClickable(true);
					onlyWifiRl.setClickable(false);
					// Same pattern again, with 2 stored through the onlyWifi setter.
					LoadPicManager.setLoadPicWhenReadNews_onlyWifi(
							PhotoLoadManagerActivity.this,
							2);
					if (alwaysLoadCheckBox.isChecked()) {
						alwaysLoadCheckBox.setChecked(false);
					}
					if (NOPicCheckBox.isChecked()) {
						NOPicCheckBox.setChecked(false);
					}
				} else {
					LoadPicManager.setLoadPicWhenReadNews_onlyWifi(
							PhotoLoadManagerActivity.this, 0);
				}
			}
		});

		// Restoring after registration means setChecked runs the listeners whenever it changes a
		// box, which rewrites the stored value and row clickability. If more than one stored mode
		// is set, the last one checked here clears the earlier ones.
		if (LoadPicManager.getLoadImageType_always(this) == 1) {
			alwaysLoadCheckBox.setChecked(true);
		} else {
			alwaysLoadCheckBox.setChecked(false);
		}
		if (LoadPicManager.getLoadImageType_noAlways(this) == 3) {
			NOPicCheckBox.setChecked(true);
		} else {
			NOPicCheckBox.setChecked(false);
		}
		if (LoadPicManager.getLoadImageType_onlywifi(this) == 2) {
			onlyWifiCheckBox.setChecked(true);
		} else {
			onlyWifiCheckBox.setChecked(false);
		}

	}

	@Override
	public void onClick(View v) {

		// A tap flips the box, and the box's listener then applies or clears the mode.
		if (v.getId() == R.id.alwaysimage || v.getId() == R.id.alwaysimage_rl) {
			alwaysLoadCheckBox.setChecked(!alwaysLoadCheckBox.isChecked());
		}

		if (v.getId() == R.id.alwaysnoimage
				|| v.getId() == R.id.alwaysnoimage_rl) {
			NOPicCheckBox.setChecked(!NOPicCheckBox.isChecked());
		}

		if (v.getId() == R.id.onlywifiimage
				|| v.getId() == R.id.onlywifiimage_rl) {
			onlyWifiCheckBox.setChecked(!onlyWifiCheckBox.isChecked());
		}
	}

	@Override
	protected void onDestroy() {
		// 未选择其他方式时恢复为始终加载图片
		if ((!NOPicCheckBox.isChecked() && !onlyWifiCheckBox.isChecked())
				|| (!NOPicCheckBox.isChecked() && !onlyWifiCheckBox.isChecked() && !alwaysLoadCheckBox
						.isChecked())) {
			LoadPicManager.setLoadPicWhenReadNews_always(
					PhotoLoadManagerActivity.this, 1);
			LoadPicManager.setLoadPicWhenReadNews_NoAlways(
					PhotoLoadManagerActivity.this, 0);
			LoadPicManager.setLoadPicWhenReadNews_onlyWifi(
					PhotoLoadManagerActivity.this, 0);
		}
		super.onDestroy();
	}
	
	/**
	 * Starts this screen with an explicit intent from the given Context.
	 */
	public static void startActivity(Context context){
		Intent intent = new Intent();
		intent.setClass(context, PhotoLoadManagerActivity.class);
		context.startActivity(intent);
	}
}
