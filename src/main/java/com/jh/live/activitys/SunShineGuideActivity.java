/*
 * Shows a guide screen for one store, with its name, address, an optional claim-status label and
 * four square image buttons that hand off to SunShineGuidePresent: buy, set up, install and claim.
 * onCreate reads the extras written by startActivity, builds the presenter from them and registers
 * the activity as its callback. Each tap disables its own button before calling the presenter, so
 * repeated taps are blocked; onResume and showToastView re-enable all four. purchaseSuccessed
 * continues with buyCame only for a non-null result, and the store-relation and company-stationed
 * callbacks do nothing.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.collect.BaseCollectActivity;
import com.jh.live.fragments.callbacks.IGetBusStoreRelatListCallback;
import com.jh.live.personals.SunShineGuidePresent;
import com.jh.live.personals.callbacks.ISunShineGuideView;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

public class SunShineGuideActivity extends BaseCollectActivity implements View.OnClickListener, ISunShineGuideView,
		IGetBusStoreRelatListCallback {

	private ImageView returnView;
	private TextView storeNameView;
	private TextView storeAddressView;
	private ImageView buyView;
	private ImageView setView;
	private ImageView installView;
	private ImageView claimView;
	private TextView claimResultView;// 0是认领中，1是认领失败
	private SunShineGuidePresent present;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sunshineguide);
		returnView = (ImageView) findViewById(R.id.ssg_return);
		storeNameView = (TextView) findViewById(R.id.ssg_storeNameTxt);
		storeAddressView = (TextView) findViewById(R.id.ssg_storeAddressTxt);
		buyView = (ImageView) findViewById(R.id.ssg_buycame);
		setView = (ImageView) findViewById(R.id.ssg_setcame);
		installView = (ImageView) findViewById(R.id.ssg_installcame);
		claimView = (ImageView) findViewById(R.id.ssg_claimstore);
		claimResultView = (TextView) findViewById(R.id.ssg_claimres);

		setImageWH(buyView);
		setImageWH(setView);
		setImageWH(installView);
		setImageWH(claimView);

		returnView.setOnClickListener(this);
		buyView.setOnClickListener(this);
		setView.setOnClickListener(this);
		installView.setOnClickListener(this);
		claimView.setOnClickListener(this);

		String mStoreId = getIntent().getStringExtra("storeId");
		String mStoreName = getIntent().getStringExtra("storeName");
		String mStoreAddress = getIntent().getStringExtra("storeAddress");
		// The -1 defaults mean "not given"; an examineStatus of -1 leaves the claim label in its
		// layout state.
		int isClaimed = getIntent().getIntExtra("isClaimed", -1);
		int mExamineStatus = getIntent().getIntExtra("examineStatus", -1);
		int isOneLevel = getIntent().getIntExtra("isOneLevel", 0);
		String levelId = getIntent().getStringExtra("levelId");
		String operaName = getIntent().getStringExtra("operaName");
		if (TextUtils.isEmpty(mStoreId)) {
			Toast.makeText(this, "门店Id不能为空", Toast.LENGTH_SHORT).show();
			this.finish();
		}
		if (!TextUtils.isEmpty(mStoreName)) {
			storeNameView.setText(mStoreName);
		}
		if (!TextUtils.isEmpty(mStoreAddress)) {
			storeAddressView.setText(mStoreAddress);
		}
		// 0 shows the "claiming" text and colour, 1 shows the "failed" ones, and any other value
		// leaves the label untouched.
		if (mExamineStatus == 0) {
			claimResultView.setVisibility(View.VISIBLE);
			claimResultView.setTextColor(getResources().getColor(R.color.ssg_claiming));
			claimResultView.setText(R.string.ssg_claiming);
		} else if (mExamineStatus == 1) {
			claimResultView.setVisibility(View.VISIBLE);
			claimResultView.setTextColor(getResources().getColor(R.color.ssg_claimfail));
			claimResultView.setText(R.string.ssg_claimfail);
		}

		// The level id, operator name and level flag are set before setModel runs, and the
		// callback is registered last.
		present = new SunShineGuidePresent(this, mStoreId, mStoreName, mStoreAddress, isClaimed, this);
		present.setLevelId(levelId);
		present.setOperaName(operaName);
		present.setIsOneLevel(isOneLevel);
		present.setModel();
		present.setCallback(this);
	}

	/**
	 * 设置图片宽高均为（屏幕宽度减去79dp）的一半
	 */
	private void setImageWH(ImageView iv) {
		int screenWidth = DisplayUtils.getScreenWidth(this);
		// For example, on a 1080 px wide screen at density 3, 79 dp is 237 px, so each side is
		// (1080 - 237) / 2 = 421 px; integer division drops any odd pixel.
		screenWidth = (screenWidth - DisplayUtils.dip2px(this, 79)) / 2;
		ViewGroup.LayoutParams p = iv.getLayoutParams();
		// Giving width and height the same value makes each button square.
		p.height = p.width = screenWidth;
		iv.setLayoutParams(p);
	}

	@Override
	public void onClick(View v) {
		// Each action branch disables only the tapped button; it stays disabled until onResume or
		// a toast from the presenter re-enables it.
		if (v.getId() == R.id.ssg_return) {
			/** ===============返回事件======== */
			this.finish();
		} else if (v.getId() == R.id.ssg_buycame) {
			buyView.setEnabled(false);
			present.submitPurchase();
		} else if (v.getId() == R.id.ssg_setcame) {
			setView.setEnabled(false);
			present.settingCame();
		} else if (v.getId() == R.id.ssg_installcame) {
			installView.setEnabled(false);
			present.installCame();
		} else if (v.getId() == R.id.ssg_claimstore) {
			claimView.setEnabled(false);
			present.claimStore();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Buttons disabled by a tap become usable again whenever the activity returns to the
		// foreground.
		enabledTrue();
		super.onResume();
	}

	private void enabledTrue(){
		buyView.setEnabled(true);
		setView.setEnabled(true);
		installView.setEnabled(true);
		claimView.setEnabled(true);
	}
	
	public static void startActivity(Context context, String storeId, String storeName, String storeAddress,
			int isClaimed, int examineStatus, int isOneLevel, String levelId, String operaName) {
		Intent intent = new Intent(context, SunShineGuideActivity.class);
		// CLEAR_TOP means that an existing instance in the task is brought forward and the
		// activities above it are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("storeId", storeId);
		intent.putExtra("storeName", storeName);
		intent.putExtra("storeAddress", storeAddress);
		intent.putExtra("isClaimed", isClaimed);
		intent.putExtra("examineStatus", examineStatus);
		intent.putExtra("isOneLevel", isOneLevel);
		intent.putExtra("levelId", levelId);
		intent.putExtra("operaName", operaName);
		context.startActivity(intent);
	}

	@Override
	public void showToastView(String mes) {
		// Any message from the presenter also re-enables all four buttons, so a failed action can
		// be retried.
		enabledTrue();
		Toast.makeText(this, mes, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void storeRelatSuccessed(ResBusStoreRelatDto rspDto) {

	}

	@Override
	public void storeRelatFailed(String msg, boolean isNetworkError) {

	}


	@Override
	public void getCompanyStationedListSuccess(GetCompanyStationedListDto getCompanyStationedListDto) {

	}

	@Override
	public void getCompanyStationedListFail(String msg, boolean isNetworkError) {

	}

	@Override
	public void purchaseSuccessed(ResulLivePraiseDto dto) {
		// A null result is ignored, and buyView then stays disabled until the next onResume.
		if(dto!=null){
			present.buyCame();
		}
	}

	@Override
	public void purchaseFailed(String errMsg, boolean isNetworkError) {
		// Unlike showToastView, this path does not re-enable buyView.
		Toast.makeText(this,errMsg, Toast.LENGTH_SHORT).show();
	}
}
