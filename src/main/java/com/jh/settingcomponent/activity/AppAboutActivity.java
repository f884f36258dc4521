/*
 * Shows the about screen: the installed version name, a check-update row, and rows for feedback,
 * organisation info, a yijie test, the service agreement and the privacy policy. onCreate wires
 * these up in a fixed order, and one onClick dispatches taps by view id. Agreement and privacy
 * taps resolve a URL and pass it, with the app name appended, to a web view component looked up at
 * run time.
 */
package com.jh.settingcomponent.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.about.view.CheckUpdateView;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.org.GetOrgInfoActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.net.NetStatus;
import com.jh.qgp.yijieinterface.interfaces.IGoYiJieTest;
import com.jh.util.Base64Util;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

public class AppAboutActivity extends SettingBaseActivity implements View.OnClickListener {
	public static final int ABOUT = 2;
	private CheckUpdateView checkupdateView;
	private JHTitleBar jhTopTitle = null;
	private LinearLayout serviceAgreement;
	private LinearLayout pivacyPolicy;
	private LinearLayout publishInfo;
	private TextView versionTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appabout);

		// Order matters: buildComponents assigns the fields that bindListeners attaches to, so
		// swapping them would throw a NullPointerException. initDatas writes into versionTextView,
		// which buildComponents also finds.
		initTitle();
		buildComponents();
		bindListeners();
		initDatas();
	}

	@Override
	public void applySkin() {
		super.applySkin();
		// jhTopTitle stays null until initTitle assigns it, so a skin refresh that arrives earlier
		// skips the title bar.
		if(jhTopTitle != null){
			jhTopTitle.refrushSkinView(this);
		}
	}
	
	/** 标题栏*/
	private void initTitle() {
		jhTopTitle = (JHTitleBar) this.findViewById(R.id.jhTopTitle);
		jhTopTitle.setTitleText(getString(R.string.app_about));
		jhTopTitle.setOnViewClick(new JHTitleBar.OnViewClickListener() {

			@Override
			public void onRightClick() {

			}

			@Override
			public void onLeftClick() {
				AppAboutActivity.this.finish();
			}

			@Override
			public void onCenterClick() {

			}
		});
		// Called after the title bar is found, so the current skin reaches it on first display.
		applySkin();
	}

	@SuppressWarnings("deprecation")
	private void buildComponents() {
		 serviceAgreement = (LinearLayout)
		 findViewById(R.id.service_agreement);
		 pivacyPolicy = (LinearLayout) findViewById(R.id.pivacy_policy);
		versionTextView = (TextView) findViewById(R.id.activity_about_version);
		checkupdateView = (CheckUpdateView) findViewById(R.id.common_about_checkupdate_view);
		checkupdateView.setTag(this);
		publishInfo = (LinearLayout) findViewById(R.id.setting_orginfo);
	}

	private void bindListeners(){
		findViewById(R.id.feedback_ll).setOnClickListener(this);
		// The check-update row reuses the listener exposed by the CheckUpdateView, so
		// checkupdateView must already be found at this point.
		findViewById(R.id.ll_common_about_checkupdate_view).setOnClickListener(checkupdateView.onClickListener);
		findViewById(R.id.setting_orginfo).setOnClickListener(this);
		findViewById(R.id.yijie_test_iv).setOnClickListener(this);
		serviceAgreement.setOnClickListener(this);
		pivacyPolicy.setOnClickListener(this);
	}
	
	@SuppressWarnings("deprecation")
	private void initDatas() {
		try {
			PackageManager manager = this.getPackageManager();
			// Flag 0 asks for the plain package info. A lookup failure is caught below and leaves
			// the version text as the layout set it.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			versionTextView.setText(getString(R.string.current_version_code)
					+ version);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.feedback_ll) {
			// Feedback needs a logged-in user; otherwise the login screen opens instead.
			if (ILoginService.getIntance().isUserLogin()) {
				show(FeedBackActivityNew.class);
			} else {
				show(LoginActivity.class);
			}
		} else if (vId == R.id.setting_orginfo) {
			show(GetOrgInfoActivity.class);
		} else if(vId == R.id.yijie_test_iv){
			IGoYiJieTest test = 
					(IGoYiJieTest) ImplerControl.getInstance().getImpl("qgpyijiecomponent", "IGoYiJieTest", null);
			if (test != null) {
				test.goToYiJieTest(this);
			}
		}

		if (vId == R.id.service_agreement) {
			// An address set in appId.xml wins. When it is empty or null, the page under the
			// IuStoreAddress base is used, e.g. base + BusinessEnterHtml/index.html.
			String agreement_address = AppSystem.getInstance().readXMLFromAssets("appId.xml","UserAgreement_Address");
			if(!TextUtils.isEmpty(agreement_address)){
				turnToWebView(agreement_address, "服务协议");
			}else{
				turnToWebView(
						AddressConfig.getInstance().getAddress(
								"IuStoreAddress")
								+ "BusinessEnterHtml/index.html", "服务协议");
			}
		} else if (vId == R.id.pivacy_policy) {
			String agreement_address = AppSystem.getInstance().readXMLFromAssets("appId.xml","Privacy_Address");
			if(!TextUtils.isEmpty(agreement_address)){
				turnToWebView(agreement_address, "隐私政策");
			}else{
				turnToWebView(
						AddressConfig.getInstance().getAddress(
								"IuStoreAddress")
								+ "BusinessEnterHtml/AppPrivacy.html", "隐私政策");
			}
		}
	}

	/**
	 * 传入跳转地址，跳转到WebviewActivity
	 * 
	 * @param webUrl
	 */
	private void turnToWebView(String webUrl, String name) {
		// Without a network, only a short toast is shown and no page opens.
		if (NetStatus.hasNet(AppAboutActivity.this)) {
			// The app name is turned into bytes in the platform default charset, encoded by
			// Base64Util and appended as the appname parameter, giving webUrl?appname=<encoded>.
			String encodeStr = Base64Util.encode(AppSystem.getInstance().getAPPName().getBytes());
			JHWebViewData webData = new JHWebViewData(webUrl+"?appname="+encodeStr,name);
			IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) 
					ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
			if (iStartJHWebViewActivity != null) {
				// When the web view component lookup returns null, no page opens and only an error
				// line goes to stderr.
				iStartJHWebViewActivity.startJHWebViewActivity(this, webData, false);
			} else{
				System.err.println("start jhwebactivity error");
			}
		} else {
			BaseToastV.getInstance(AppAboutActivity.this).showToastShort(
					"无网络连接，请检查网络！");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back finishes the activity, and the key event is still handed to the superclass
		// afterwards.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
