/*
 * Lets the user type an ID-number string, loads the matching health-certificate model and submits
 * a claim on it for the current user. onCreate builds the presenter and registers for events;
 * initView asks the presenter for the exam and photo settings, which come back through
 * setHealthTarinSetting and setHealthPhotoSetting. Search text goes to getViewData, and the result
 * arrives in setHealthData. The next button, and a TurnHealthCerDTO event with state "1", then
 * either open HealthCertificationEditActivity or render the certificate view to an image.
 * Submission goes through onHealthSubmit, and submitSuccess posts HealthSave and closes the
 * screen.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IClaimHealthCertificateView;
import com.jh.employeefiles.inter.IEmployeeHealthListener;
import com.jh.employeefiles.inter.IEmployeeHealthTrainView;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.presenter.ClaimHealthCertificatePresent;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.employeefiles.utils.WebViewTurnUtils;
import com.jh.employeefiles.views.HealthCertificateView;
import com.jh.employeefiles.views.HealthTrainDialog;
import com.jh.employeefiles.views.JHTitleSearchBar;
import com.jh.eventControler.EventControler;
import com.jh.patrolupload.view.CustomerDialogUtils;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.webviewinterface.dto.TurnHealthCerDTO;

/**
 * 
 * 类描述：认领健康证
 */
public class ClaimHealthCertificateActivity extends BaseActivity
implements View.OnClickListener, IClaimHealthCertificateView, JHTitleSearchBar.OnSearchTitleClickListener, IEmployeeHealthTrainView, IEmployeeHealthListener, IOnStateViewRefresh{
	
	private JHTitleSearchBar titleBar;
	private ClaimHealthCertificatePresent present;
	/** 健康证view **/
	private HealthCertificateView healthView;
	private LinearLayout health_bottom;
	private TextView health_cancle;
	private TextView health_next;
	private PbStateView view_state;
	/** 建议培训code **/
	private String trainCode;
	/** 考试链接地址 **/
	private String examUrl;
	/** 健康证考试id **/
	private String examId;
	/**
	 * Model from the last successful search; stays null until setHealthData runs, and onClick
	 * checks it before reading its status.
	 */
	private HealthCertificateModel searchModel;
	/**
	 * Filled by setHealthPhotoSetting; a value of "1" routes several branches to the edit screen
	 * instead of rendering the view.
	 */
	private String photoCode;
	private String useId;
	private String storeId;
	/**
	 * Last search text, kept so the state view's refresh callbacks can repeat the same query.
	 */
	private String searchStr;
	
	public static void startActivity(Context mContext) {
		Intent intent = new Intent(mContext, ClaimHealthCertificateActivity.class);
		mContext.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_certificate_claim);
		// Reset so no model from an earlier search can drive the next button.
		searchModel = null;
		present = new ClaimHealthCertificatePresent(this, this);
		// Needed for onEventMainThread to receive TurnHealthCerDTO; paired with unregister in
		// onDestroy.
		EventControler.getDefault().register(this);
		initView();
	}
	
	private void initView(){
		titleBar = (JHTitleSearchBar) findViewById(R.id.health_titlebar);
		titleBar.setOnViewClick(this);
		// Caps input at 18 characters and allows only ASCII letters and digits.
		titleBar.setSearchEditLength(18);
		titleBar.setSearchHint("输入身份证号进行认领健康证");
		titleBar.setSearchDigits("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
		healthView = (HealthCertificateView) findViewById(R.id.healthView);
		health_bottom = (LinearLayout) findViewById(R.id.health_bottom);
		health_cancle = (TextView) findViewById(R.id.health_cancle);
		health_next = (TextView) findViewById(R.id.health_next);
		view_state = (PbStateView) findViewById(R.id.view_state);
		health_next.setOnClickListener(this);
		health_cancle.setOnClickListener(this);
		// Shows the empty state until a search returns data.
		setState(true, false);
		view_state.setOnStateViewRefresh(this);
		// Until these settings return, trainCode and photoCode are null, so onClick takes its
		// non-"1" branches.
		present.getExamSettingData();
		present.getPhotoSettingData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void setState(boolean isShow, boolean isNet) {
		if(isShow){
			view_state.setVisibility(View.VISIBLE);
			if(isNet){
				view_state.setNoNetWorkShow(true);
			}else{
				view_state.setNoDataShow(false);
			}
		}else{
			view_state.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setHealthData(HealthCertificateModel model) {
		searchModel = model;
		setState(false, false);
		if(healthView != null){
			examId = model.getExamId();
			healthView.setHealthListener(this);
			healthView.setRoleType(2, ContextDTO.getCurrentUserId());
			healthView.setShowView(true, true, false, false, false, false);
			healthView.setModel(model);
			if(!"1".equals(model.getLate()) && !"5".equals(model.getFront().getStatus())){
				health_bottom.setVisibility(View.VISIBLE);
			}else{
				health_bottom.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void setHealthTarinSetting(String code, String examUrl) {
		trainCode = code;
		this.examUrl = examUrl;
	}
	
	@Override
	public void showMessage(String message) {
		if(!TextUtils.isEmpty(message)){
			if(this != null){
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Acts only on state "1", repeating the photo-setting branch of onClick: photoCode "1" with an
	 * examId opens the edit screen and finishes, otherwise the view is rendered to an image.
	 */
	public void onEventMainThread(TurnHealthCerDTO event) {
		String state = event.getState();
		if("1".equals(state)){
			if("1".equals(photoCode)){
				if(!TextUtils.isEmpty(examId)){
					HealthCertificationEditActivity.startActivity(this,
							2,
							examId, "", ContextDTO.getCurrentUserId(), ILoginService.getIntance().getCurrentAccount());
					finish();
				}
			}else{
				healthView.saveViewToImg();
			}
		}
	}
	
	@Override
	public void hiddenProgress() {
		CustomerDialogUtils.hiddenDialogProgress();
	}
	
	@Override
	public void showLoading() {
		CustomerDialogUtils.showDialogProgress(this, "加载中...");
	}

	@Override
	public void setHealthPhotoSetting(String code) {
		photoCode = code;
	}

	@Override
	public void submitSuccess(String message) {
		hiddenProgress();
		if(!TextUtils.isEmpty(message)){
			showMessage(message);
		}else{
			showMessage("保存成功");
		}
		EventControler.getDefault().post(new HealthSave());
		finish();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.health_next){
			if("1".equals(trainCode)){
				if(searchModel != null
						&& "4".equals(searchModel.getFront().getStatus())){
					if("1".equals(photoCode)){
						if(!TextUtils.isEmpty(examId)){
							HealthCertificationEditActivity.startActivity(this,
									2,
									examId, "", ContextDTO.getCurrentUserId(), ILoginService.getIntance().getCurrentAccount());
							finish();
						}
					}else{
						healthView.setHealthListener(this);
						healthView.saveViewToImg();
					}
				}else{
					HealthTrainDialog.showDialogProgress(this,
							getResources().getString(R.string.emoloy_health_train_hint), this);
				}
			}else{
				if("1".equals(photoCode)){
					if(searchModel != null
							&& searchModel.getFront() != null
							&& !TextUtils.isEmpty(searchModel.getFront().getCertImg())){
						healthView.setHealthListener(this);
						healthView.saveViewToImg();
					}else{
						if(!TextUtils.isEmpty(examId)){
							HealthCertificationEditActivity.startActivity(this,
									2, examId, "", ContextDTO.getCurrentUserId(), ILoginService.getIntance().getCurrentAccount());
							finish();
						}
					}
				}else{
					healthView.setHealthListener(this);
					healthView.saveViewToImg();
				}
			}
		}else if(v.getId() == R.id.health_cancle){
			// Cancel only clears the search box; the loaded model and bottom bar are left as they
			// are.
			titleBar.clearSearchEdit();
		}
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		
	}

	@Override
	public void sureClick() {
		goToExam();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventControler.getDefault().unregister(this);
	}
	
	/**
	 * Does nothing until setHealthData has supplied an examId.
	 */
	public void goToExam(){
		if(!TextUtils.isEmpty(examId)){
			WebViewTurnUtils.goToExamp(this, examId, examUrl);
		}
	}

	@Override
	public void onHealthEditClick(String situatStoreId) {
		
	}

	@Override
	public void onHealthEditChanged(HealthSave path) {
		
	}

	@Override
	public void onHealthPhotoClick() {
		
	}

	@Override
	public void onHealthSubmit(HealthSave model) {
		model.setIsBind("0");
		model.setStoreId("00000000-0000-0000-0000-000000000000");
		model.setIsClaim("1");
		model.setUserId(ContextDTO.getCurrentUserId());
		model.setClaimTel(ILoginService.getIntance().getCurrentAccount());
		showLoading();
		present.submitHealthData(model);
	}

	@Override
	public void onSearchChanged(String str) {
		searchStr = str;
		if(!TextUtils.isEmpty(str)){
			if(str.length() < 15){
				showMessage("请出入正确的身份证号");
			}else{
				showLoading();
				present.getViewData(str);
			}
		}else{
			setState(true, false);
		}
	}

	@Override
	public void refreshForNoData() {
		reFrushLoad();
	}

	@Override
	public void refreshForNoNetWork() {
		reFrushLoad();
	}
	
	/**
	 * Repeats the length check of onSearchChanged; it does nothing when no search has been typed
	 * yet.
	 */
	private void reFrushLoad(){
		if(!TextUtils.isEmpty(searchStr)){
			if(searchStr.length() < 15){
				showMessage("请出入正确的身份证号");
			}else{
				showLoading();
				present.getViewData(searchStr);
			}
		}
	}
	
}
