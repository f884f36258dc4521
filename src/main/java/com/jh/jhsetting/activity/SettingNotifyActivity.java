/*
 * Message reminder settings screen. Its title bar's left button closes the screen. linear_content
 * is filled with an optional view from a "MessageRemind" component looked up at runtime, followed
 * by a SettingNotificationView. The skin is applied once these views are in place.
 */
package com.jh.jhsetting.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHBaseSkinActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.settingcomponent.view.SettingNotificationView;
import com.pelmedor.commonlib.IStartMessageRemind;
import com.pelmedor.commonlib.R;

/**
 * 
 * 消息提醒设置页面
 */
public class SettingNotifyActivity extends JHBaseSkinActivity {
	private JHTitleBar jh_title_bar;
	private LinearLayout linear_content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_notify);
		initView();
	}

	@Override
	public void applySkin() {
		super.applySkin();
		// Null check covers applySkin running before initView has found the title bar.
		if (jh_title_bar != null){
			jh_title_bar.refrushSkinView(this);
		}
	}

	private void initView(){
		jh_title_bar = (JHTitleBar) findViewById(R.id.jh_title_bar);
		jh_title_bar.setTitleText(getString(R.string.settingnew_messageset));
		jh_title_bar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
			@Override
			public void onRightClick() {

			}

			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onCenterClick() {

			}
		});
		linear_content = (LinearLayout) findViewById(R.id.linear_content);
		// The lookup may return null when no implementation is available, and the returned view
		// may also be null; either way the reminder view is skipped.
		IStartMessageRemind iStartMessageRemind = (IStartMessageRemind) ImplerControl.getInstance().getImpl("MessageRemind", "IStartMessageRemind", null);
		if(iStartMessageRemind != null){
			View view1 = iStartMessageRemind.getMessageRemindView(this);
			if(view1 != null){
				linear_content.addView(view1);
			}
		}

		// Always added after the optional reminder view, so it appears below it.
		SettingNotificationView setttingNotificationView = new SettingNotificationView(this);
		linear_content.addView(setttingNotificationView);
		// Called after the title bar is found, so its skin refresh takes effect.
		applySkin();
	}
}
