/*
 * Shows the steps of a store's enrollment in a list. StoreEnterStepP loads the steps and reports
 * back through the IStoreEnterStep callbacks, which show or hide the progress dialog, fill the
 * adapter or switch to a failure view. The comFrom extra, read with a default of 1, picks the
 * mode: mode 3 retitles the screen, drops the review step and may offer a business-hours row.
 * finish() turns the mode into a result or a follow-up screen. Item clicks and successful activity
 * results go straight to the presenter.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.einfo.R;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.adapter.StoreEnterStepAdapter;
import com.jh.einfo.settledIn.entity.StoreEnterStepDto;
import com.jh.einfo.settledIn.interfaces.IStoreEnterStep;
import com.jh.einfo.settledIn.presenter.StoreEnterStepP;
import com.jh.einfo.settledIn.reflection.ContactReflection;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.liveinterface.contants.StoreType;

import java.util.List;

/**
 * 入驻
 * 
 */
public class StoreEnterStepActivity extends BaseCollectActivity implements
		IStoreEnterStep, View.OnClickListener, IOnStateViewRefresh,
		AdapterView.OnItemClickListener {
	/**
	 * Presenter created in onCreate and used by every later callback; it also answers finish()
	 * through checkbooleanSubmitData and supplies the licence state to setData.
	 */
	private StoreEnterStepP stepP;
	private ListView listView;
	private StoreEnterStepAdapter adapter;
	private ProgressDialog mProgressDialog;
	private StoreStateView stateView;
	private TextView rightView;
	/**
	 * Kept from the intent (default 0) so finish() can pass it on to RecruitmentListActivity.
	 */
	private int isOneLevel;
	private String levelId;
	private ImageView apply_lxkf;
	/**
	 * Launch mode: onCreate, setData, refreshForNoData and finish() branch on it; finish() handles
	 * the values 1 to 5.
	 */
	private int comFrom;
	// 添加营业时间
	private RelativeLayout rl_business_time;
	private String name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_entity_storeenter_enterstep);

		listView = (ListView) findViewById(R.id.se_enterstep_listview);

		stateView = (StoreStateView) findViewById(R.id.se_enterstep_state);
		stateView.setOnStateViewRefresh(this);

		rightView = (TextView) findViewById(R.id.right_view);
		rightView.setOnClickListener(this);

		apply_lxkf = (ImageView) findViewById(R.id.apply_lxkf);
		apply_lxkf.setOnClickListener(this);

		rl_business_time = (RelativeLayout) findViewById(R.id.rl_business_time);
		rl_business_time.setOnClickListener(this);

		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("入驻");

		ImageView returnBtn = (ImageView) findViewById(R.id.iv_return);
		returnBtn.setOnClickListener(this);

		isOneLevel = getIntent().getIntExtra("isOneLevel", 0);
		levelId = getIntent().getStringExtra("levelId");

		String storeId = getIntent().getStringExtra("storeId");
		// The int is mapped through StoreType.getStoreType before it reaches the presenter; both
		// launch helpers put it as an int.
		int storeType = getIntent().getExtras().getInt("storeType");

		name = getIntent().getStringExtra("name");

		comFrom = getIntent().getIntExtra("comFrom", 1);

		getIntent().getStringExtra("storeName");

		// Any mode but 3 shows the contact icon. In mode 3 the business-hours row and the
		// top-right contact text appear only when CheckBusinessType.isHaveType(levelId) is false;
		// otherwise they keep their layout visibility.
		if (comFrom != 3) {
			apply_lxkf.setVisibility(View.VISIBLE);
		} else if (comFrom == 3) {
			if (!CheckBusinessType.isHaveType(levelId)) {
				// 显示营业时间设置
				rl_business_time.setVisibility(View.VISIBLE);
				apply_lxkf.setVisibility(View.GONE);
				rightView.setVisibility(View.VISIBLE);
			}
		}

		// Every intent extra is read before this point because they all feed the constructor.
		stepP = new StoreEnterStepP(this, storeId, isOneLevel, levelId,
				StoreType.getStoreType(storeType), name, this);

		adapter = new StoreEnterStepAdapter(this);
		// Maintenance mode overrides the title set above and tells the adapter to call
		// setIsShow(true).
		if (comFrom == 3) {
			tv_title.setText("单位信息维护");
			adapter.setIsShow(true);
		}
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);

		// Built before initData(true) runs, because showLoadDataMes and hidenLoadDataMes
		// dereference this dialog without a null check.
		mProgressDialog = new ProgressDialog(this, "数据获取中...", true);
		// The mode is handed to the presenter before the first load starts.
		stepP.setComFrom(comFrom);
		stepP.initData(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results, including a dismissed login screen, never reach the presenter.
		if (RESULT_OK == resultCode)
			stepP.onActivityResult(requestCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showLoadDataMes(String mes) {
		// The dialog keeps the fixed text it was built with; the mes argument is not displayed.
		mProgressDialog.show();
	}

	@Override
	public void hidenLoadDataMes() {
		mProgressDialog.dismiss();
	}

	@Override
	public void setData(List<StoreEnterStepDto> dtos) {

		adapter.clearData();
		if (comFrom == 3 && dtos != null && dtos.size() > 0) {
			for (int i = 0; i < dtos.size(); i++) {
				if (dtos.get(i).getCode().equals("se_review")) {
					dtos.remove(i);
					// Stepping back keeps adjacent matches from being skipped. With codes [a,
					// se_review, se_review, b], i=1 is removed, i returns to 1 and removes the
					// next one, leaving [a, b].
					i--;
				}
			}
		}

		if (dtos != null && dtos.size() > 0) {
			// The presenter's licence state and text are set before the rows are added.
			adapter.setLicenceState(stepP.getLicenceState());
			adapter.setLicenceStateText(stepP.getLicenceStateText());

			adapter.addData(dtos);
		} else
			stateView.setNoDataShow();
	}

	@Override
	public void showLoadDataFailView(String errorMsg, boolean isNetErr) {
		// The business-time row is hidden here. The refresh callbacks below show the list again
		// and restore that row in maintenance mode.
		rl_business_time.setVisibility(View.GONE);
		adapter.clearData();
		// clearData is followed by an explicit notify here so the emptied list is redrawn before
		// it is hidden.
		adapter.notifyDataSetChanged();
		listView.setVisibility(View.GONE);
		if (isNetErr) {
			stateView.setNoNetWorkShow();
		} else {
			stateView.setNoDataShow();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_return) {
			finish();
		} else if (v.getId() == R.id.apply_lxkf || v.getId() == R.id.right_view) {

			if (!ILoginService.getIntance().isUserLogin()) {
				LoginActivity.startLoginForResult(this, REQUEST_CODE_LOGIN);
			} else {
				ContactReflection.startServiceList(this, AppSystem
						.getInstance().getAppId(), null);
			}

		} else if (v.getId() == R.id.rl_business_time) {
			// 设置营业时间
			BusinessHoursActivity.startActivity(this, stepP.getStoreId(),
					levelId);
		}
	}

	/**
	 * Runs for the back arrow and for any other finish call, so the result always follows the
	 * mode. In mode 2 the result is OK only if checkbooleanSubmitData passes. Mode 1 sets no
	 * result and opens RecruitmentListActivity only when that check passes. Modes 3 and 5 return
	 * OK. Mode 4 returns OK with an intent naming SunShineGuideActivity. Any other value sets
	 * nothing.
	 */
	@Override
	public void finish() {

		if (comFrom == 2) {
			if (stepP.checkbooleanSubmitData())
				setResult(RESULT_OK);
			else
				setResult(RESULT_CANCELED);
		} else if (comFrom == 1) {
			if (stepP.checkbooleanSubmitData())
				RecruitmentListActivity.startActiviy(this, null, isOneLevel,
						levelId, name);
		} else if (comFrom == 3) {
			setResult(RESULT_OK);
		} else if (comFrom == 4) {
			Intent intent = new Intent(this, SunShineGuideActivity.class);
			setResult(RESULT_OK, intent);
		} else if (comFrom == 5) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	@Override
	public void refreshForNoData() {
		listView.setVisibility(View.VISIBLE);
		if (comFrom == 3 && !CheckBusinessType.isHaveType(levelId))
			rl_business_time.setVisibility(View.VISIBLE);
		stateView.hideAllView();
		stepP.initData(true);
	}

	@Override
	public void refreshForNoNetWork() {
		// A network failure is retried with exactly the same reload as the no-data case.
		refreshForNoData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// No header views are added to this list, so the click position is the adapter index the
		// presenter receives.
		stepP.itemClick(position);
	}

	/**
	 * Writes the same six extras that onCreate reads, with comFrom deciding the mode. The
	 * for-result variant below needs an Activity because the result returns through that
	 * Activity's onActivityResult.
	 */
	public static void startActivity(Context context, String storeId,
			int isOneLevel, String levelId, int storeTypeState, String name,
			int comFrom) {
		Intent intent = new Intent(context, StoreEnterStepActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("isOneLevel", isOneLevel);
		intent.putExtra("levelId", levelId);
		intent.putExtra("storeId", storeId);
		intent.putExtra("storeType", storeTypeState);
		intent.putExtra("name", name);
		intent.putExtra("comFrom", comFrom);
		context.startActivity(intent);
	}

	public static void startForResultActivity(Activity context, int reqCode,
			String storeId, int isOneLevel, String levelId, int storeTypeState,
			String name, int comFrom) {
		Intent intent = new Intent(context, StoreEnterStepActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		intent.putExtra("isOneLevel", isOneLevel);
		intent.putExtra("levelId", levelId);
		intent.putExtra("storeId", storeId);
		intent.putExtra("storeType", storeTypeState);
		intent.putExtra("name", name);
		intent.putExtra("comFrom", comFrom);

		context.startActivityForResult(intent, reqCode);
	}

	/**
	 * Request code for the login screen opened from onClick; the OK result comes back through
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_LOGIN = 408;

}
