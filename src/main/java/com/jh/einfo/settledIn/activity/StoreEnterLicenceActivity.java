/*
 * Drives the qualification step of store onboarding: one screen with up to four sections
 * (food-operation licence, business licence, company and legal-person info, and a
 * power-supply/maintenance licence), each shown only when the presenter lists its module code.
 * onCreate reads the launch extras, builds StoreEnterLicenceP and calls initData. The presenter
 * then calls back through IStoreEnterLicence to set which sections show, fill stored values,
 * report upload results and deliver the qualification-scope tags. The food, business and device
 * sections switch between photo-upload mode and manual-application mode, and later validation and
 * submission read the selected state of each mode tab. Saving validates the visible sections in a
 * fixed order, hands the device licence and extra fields to the presenter, then submits; on
 * success the screen returns RESULT_OK with the store id.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.livegroup.views.FlowLinearLayout;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.entity.BusinessLicenceDto;
import com.jh.einfo.settledIn.entity.DeviceBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.FoodBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.LicenceBaseInfoDto;
import com.jh.einfo.settledIn.interfaces.IStoreEnterLicence;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.resp.ResBusinessCategory;
import com.jh.einfo.settledIn.presenter.StoreEnterLicenceP;
import com.jh.einfo.utils.DateHelper;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.utils.SelectorDialogUtils;
import com.jh.einfo.widgets.DateSelectorDialog;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.contants.StoreType;
import com.jh.publicintelligentsupersion.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资质信息
 */
public class StoreEnterLicenceActivity extends StroreApplyBaseActivity implements IStoreEnterLicence, View.OnClickListener,
														IOnStateViewRefresh, View.OnFocusChangeListener, SelectorDialogUtils.OnSelectChangedListener {
	public static final String RESULT_IS_FINISHED = "finished";// 结果

	private LinearLayout ll_credit, ll_proposer;
	private View view_credit;
	private LinearLayout se_licence_save;// 保存按钮
	private FrameLayout ll_device_licensenum_hide, flLicensenumHide;// 供配电许可证容器
	private TextView selfl_upload_title, selfl_applying, device_upload_title, device_applying,
					 selbl_uploadtitle, selbl_applying, selfl_licensedate_value,
					 device_licensenum_value, device_licensestartdate, device_licenseenddate, device_licensegrade_value;// 上传,拍摄;供配电;营业执照名称
	private TextView selfl_applyinghint, selbl_deshint, device_applyinghint, selbl_applyinghint;// 提示文字
	private RelativeLayout rl_fb_msg, device_license_info;// 供配电信息
	private EditText selsi_storeinfo_value, selsi_legalperson_value, selsi_legalpersontel_value, selfl_licensenum_value;// 主体信息;法人;法人电话;食品经营许可证号

	private EditText selsi_legalperson_id_number_value, selsi_legalperson_address_value;// 法人身份证号;法人地址
	private EditText selfl_credit_value, selfl_proposer_value, selfl_signer_value, selfl_certification_value, 
					 selfl_supervision_daily_value, selfl_supervision_daily_jg_value;// 信用代码;申请人;签发人;质保部门;监督管理部
	
	private TextView selfl_sign_data_value;// 签发日期
	private View selfl_line2, selfl_line3;//分割线2,3
	private LinearLayout selfl_licensenum, selfl_licensedate;// 许可证号码;经营许可证有效期
	private ImageView selfl_upload, selfl_delete_upload;// 经营许可证图片;删除经营许可证图片
	private RelativeLayout se_licence_foodlicense;// 经营许可证
	
	private RelativeLayout se_licence_devicelicense;// 供配电
	private FlowLinearLayout device_category;// 资质范围
	private ImageView device_upload, device_delete_upload;// 供配电图片;供配电图片删除按钮
	private ImageView range_anzhuang, range_gaizao, range_weixiu;// 安装;改造;维修

	private RelativeLayout se_licence_businesslicense;// 营业执照
	private ImageView selbl_upload, selbl_delete_upload;// 营业执照图片;营业执照图片删除按钮

	private LinearLayout se_licence_storeinfo;// 主体信息
	private DateSelectorDialog mDateSelector, mSignerDateSelector;// 日期选择对话框
	private View selfl_license_line;
	private StoreStateView sv_state;

	private StoreEnterLicenceP mPresenter;
	private boolean mIsSaveSuccessed = false;// 是否保存成功
	private boolean mIsFinished = false;
	private TextView tv_title;
	/**
	 * 1 disables editing through forbidAllView and stops category tags from taking clicks; -1 when
	 * the launcher did not pass the extra.
	 */
	private int isForbid;// 是否禁用
	private int stepStatus; //关联步骤状态，是否保存过
	/**
	 * Compared against StoreType states: claim-type stores lock the food licence number, and
	 * formal stores hide the applicant row.
	 */
	private int storeType;//店铺状态：正式/认领/临时
	/**
	 * Passed to the presenter; null when launched through startActivity, which does not put this
	 * extra.
	 */
	String levelId="";//当前选中的经营大类（证照范围中需要使用）
	/**
	 * One-shot gate for alertDialog: while false, the next alertDialog call only sets it back to
	 * true and shows nothing. Manual food mode and stored manual data clear it; the photo tab and
	 * a listed food module set it.
	 */
	private boolean isAlertDialog=true;//判断是否需要设置弹窗的验证
	/**
	 * Mirrors whether the food licence number field has focus. onFocusChange sets and clears it, a
	 * confirmed re-save clears it, and isAlertDialog() and the save checks read it.
	 */
	private boolean licensenumFouces=false;
	private int device_range = 1;
	/**
	 * Kept as a field so the dialog's own listener callbacks can dismiss it.
	 */
	Dialog dialog;	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 隐藏键盘
		
		setContentView(R.layout.activity_entity_storeenter_licence);
		// Must run before the extras are applied, because the title, forbid and storeType branches
		// below use the views it looks up.
		initView();
		
		String stepCode = getIntent().getExtras().getString("stepCode");
		String storeId = getIntent().getExtras().getString("storeId");
		storeType = getIntent().getExtras().getInt("storeType");
		String layoutId = getIntent().getExtras().getString("layoutId");
		String moduleId = getIntent().getExtras().getString("moduleId");
		String moduleName = getIntent().getExtras().getString("moduleName");
		levelId=getIntent().getStringExtra("levelId");
		int isOneLevel=getIntent().getIntExtra("isOneLevel", 0);
		// Both default to -1 when the extra is absent, as happens with startActivity.
		isForbid = getIntent().getIntExtra("isForbid", -1);
		stepStatus = getIntent().getIntExtra("stepStatus", -1);
		if(TextUtils.isEmpty(moduleName)) {
			tv_title.setText(R.string.entity_lbl_title_business_license);
		}else {
			tv_title.setText(moduleName);
		}
		// Views are disabled before the presenter loads data; category tags created later check
		// isForbid themselves.
		if(isForbid == 1) {
			forbidAllView();
		}
		// The activity is passed both as context and as the IStoreEnterLicence view the presenter
		// calls back.
		mPresenter = new StoreEnterLicenceP(this, stepCode, storeId, storeType, layoutId, moduleId,levelId,isOneLevel,this);
		mPresenter.initData();
		// For claim, perfected and claimed stores the licence number row is disabled here.
		// showModuleDatas also disables the text field itself for these types once a stored code
		// is loaded.
		if(storeType== StoreType.CLAIM.getState()||storeType== StoreType.PERFECTED.getState()||storeType== StoreType.CLAIMED.getState()) {
			selfl_licensenum.setEnabled(false);
		}else {
			selfl_licensenum.setEnabled(true);
		}
		if(storeType==StoreType.FORMAL.getState()) {//正式店铺隐藏申请人
			// changFoodLicenceShow reapplies this rule on every mode switch, and there rl_fb_msg
			// also follows the upload mode.
			rl_fb_msg.setVisibility(View.VISIBLE);
			ll_proposer.setVisibility(View.GONE);
			selfl_line3.setVisibility(View.GONE);
		}else {
			rl_fb_msg.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		tv_title = (TextView) findViewById(R.id.tv_title);
		// The back arrow finishes without saving and without setting a result.
		findViewById(R.id.iv_return).setOnClickListener(this);
		
		//保存按钮
		se_licence_save = (LinearLayout) findViewById(R.id.se_licence_save);
		se_licence_save.setOnClickListener(this);
		
		sv_state = (StoreStateView) findViewById(R.id.se_licence_state);
		// The state view calls refreshForNoData or refreshForNoNetWork to retry loading.
		sv_state.setOnStateViewRefresh(this);
		
		//餐饮服务经营许可证
		se_licence_foodlicense = (RelativeLayout) findViewById(R.id.se_licence_foodlicense);
		ll_proposer = (LinearLayout) findViewById(R.id.ll_proposer);
		selfl_upload_title = (TextView) findViewById(R.id.selfl_upload_title);//上传图片
		selfl_applying = (TextView) findViewById(R.id.selfl_applying);//拍摄图片
		selfl_upload = (ImageView) findViewById(R.id.selfl_upload);
		selfl_delete_upload = (ImageView) findViewById(R.id.selfl_delete_upload);
		selfl_licensenum = (LinearLayout) findViewById(R.id.selfl_licensenum);
		selfl_licensenum_value = (EditText) findViewById(R.id.selfl_licensenum_value);
		selfl_line2 = findViewById(R.id.selfl_line2);
		selfl_licensedate = (LinearLayout) findViewById(R.id.selfl_licensedate);
		selfl_licensedate_value = (TextView) findViewById(R.id.selfl_licensedate_value);
		ll_credit = (LinearLayout) findViewById(R.id.ll_credit);
		view_credit = findViewById(R.id.view_credit);
		selfl_applyinghint = (TextView)findViewById(R.id.selfl_applyinghint);
		selbl_deshint = (TextView)findViewById(R.id.selbl_deshint);
		selfl_license_line = findViewById(R.id.selfl_license_line);
		selfl_line3 = findViewById(R.id.selfl_line3);
		rl_fb_msg = (RelativeLayout)findViewById(R.id.rl_fb_msg);
		
		selfl_credit_value = (EditText) findViewById(R.id.selfl_credit_value);
		selfl_proposer_value = (EditText) findViewById(R.id.selfl_proposer_value);
		selfl_signer_value = (EditText) findViewById(R.id.selfl_signer_value);
		selfl_sign_data_value = (TextView) findViewById(R.id.selfl_sign_data_value);
		selfl_certification_value = (EditText) findViewById(R.id.selfl_certification_value);
		selfl_supervision_daily_value = (EditText) findViewById(R.id.selfl_supervision_daily_value);
		selfl_supervision_daily_jg_value = (EditText) findViewById(R.id.selfl_supervision_daily_jg_value);
		flLicensenumHide = (FrameLayout) findViewById(R.id.ll_licensenum_hide);
		
		// Photo-upload mode is the default until stored data or a tab tap changes it; save
		// validation keys off this selected state.
		selfl_upload_title.setSelected(true);
		// Sizes the thumbnail before any image is loaded into it.
		setImageViewWidth(selfl_upload);
		
		selfl_upload_title.setOnClickListener(this);
		selfl_applying.setOnClickListener(this);
		selfl_upload.setOnClickListener(this);
		selfl_delete_upload.setOnClickListener(this);
		selfl_licensedate_value.setOnClickListener(this);
		selfl_sign_data_value.setOnClickListener(this);
		// Only this field gets the focus listener, so onFocusChange always concerns the food
		// licence number.
		selfl_licensenum_value.setOnFocusChangeListener(this);
		
		//供配电许可证
		se_licence_devicelicense = (RelativeLayout) findViewById(R.id.se_licence_devicelicense);
		
		device_license_info = (RelativeLayout) findViewById(R.id.device_license_info);
		device_upload_title = (TextView) findViewById(R.id.device_upload_title);
		device_applying = (TextView) findViewById(R.id.device_applying);
		device_applyinghint = (TextView) findViewById(R.id.device_applyinghint);
		device_licensenum_value = (TextView) findViewById(R.id.device_licensenum_value);
		device_licensestartdate = (TextView) findViewById(R.id.device_licensestartdate);
		device_licenseenddate = (TextView) findViewById(R.id.device_licenseenddate);
		device_licensegrade_value = (TextView) findViewById(R.id.device_licensegrade_value);
		device_upload = (ImageView) findViewById(R.id.device_upload);
		device_delete_upload = (ImageView) findViewById(R.id.device_delete_upload);
		range_anzhuang = (ImageView) findViewById(R.id.range_anzhuang);
		range_gaizao = (ImageView) findViewById(R.id.range_gaizao);
		range_weixiu = (ImageView) findViewById(R.id.range_weixiu);
		ll_device_licensenum_hide = (FrameLayout) findViewById(R.id.ll_device_licensenum_hide);
		device_category = (FlowLinearLayout) findViewById(R.id.device_category);
		
		device_upload_title.setSelected(true);
		setImageViewWidth(device_upload);
		
		device_upload_title.setOnClickListener(this);
		device_applying.setOnClickListener(this);
		device_upload.setOnClickListener(this);
		device_delete_upload.setOnClickListener(this);
		range_anzhuang.setOnClickListener(this);
		range_gaizao.setOnClickListener(this);
		range_weixiu.setOnClickListener(this);
		device_licensenum_value.setOnClickListener(this);
		device_licensestartdate.setOnClickListener(this);
		device_licenseenddate.setOnClickListener(this);
		device_licensegrade_value.setOnClickListener(this);
		
		//营业执照
		se_licence_businesslicense = (RelativeLayout) findViewById(R.id.se_licence_businesslicense);
		selbl_uploadtitle = (TextView) findViewById(R.id.selbl_uploadtitle);
		selbl_applying = (TextView) findViewById(R.id.selbl_applying);
		selbl_upload = (ImageView) findViewById(R.id.selbl_upload);
		setImageViewWidth(selbl_upload);
		selbl_delete_upload = (ImageView) findViewById(R.id.selbl_delete_upload);
		selbl_applyinghint = (TextView)findViewById(R.id.selbl_applyinghint);
		
		selbl_uploadtitle.setSelected(true);
		
		selbl_uploadtitle.setOnClickListener(this);
		selbl_applying.setOnClickListener(this);
		selbl_upload.setOnClickListener(this);
		selbl_delete_upload.setOnClickListener(this);
		
		//营业执照信息
		se_licence_storeinfo = (LinearLayout) findViewById(R.id.se_licence_storeinfo);
		selsi_storeinfo_value = (EditText) findViewById(R.id.selsi_storeinfo_value);
		selsi_legalperson_value = (EditText) findViewById(R.id.selsi_legalperson_value);
		selsi_legalpersontel_value = (EditText) findViewById(R.id.selsi_legalpersontel_value);
		selsi_legalperson_id_number_value = (EditText)findViewById(R.id.selsi_legalperson_id_number_value);
		selsi_legalperson_address_value = (EditText)findViewById(R.id.selsi_legalperson_address_value);
		
		/*获取Activity最外层View*/
        final View activityRootView = getWindow().getDecorView();
		// Runs on every layout pass of the window and uses the visible frame to judge whether the
		// soft keyboard is up.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override  
            public void onGlobalLayout() {
                Rect rect = new Rect();  
                //获取可见区域
                StoreEnterLicenceActivity.this.getWindow().getDecorView()
						.getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getRootView()
						.getHeight();
                // Example: a root height of 1920 and a visible bottom of 1000 give 920, which is
                // more than 640, so the keyboard counts as showing. A bottom of 1920 gives 0.
                int heightDifference = screenHeight - rect.bottom;
 
				boolean isKeyboardShowing = heightDifference > screenHeight / 3;// 因为屏幕分辨率不同，此处用1/3的屏幕高度判断键盘是否可见
                if (isKeyboardShowing) {// 键盘可见，隐藏保存按钮
                	// Hiding the save bar keeps it from sitting on top of the keyboard.
                	se_licence_save.setVisibility(View.GONE);
                } else {
					// Re-showing waits 100 ms. Each keyboard-free layout pass posts another
					// delayed show, so several may queue; each only sets VISIBLE.
					new Handler().postDelayed(new Runnable() {// 延迟显示按钮
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									se_licence_save.setVisibility(View.VISIBLE);
								}
							});
						}
					}, 100);
                }
            }
        });
        
        //日期选择完成验证
        device_licenseenddate.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Either date changing re-runs the order check, so it fires whichever date is
				// picked last and also when loaded data sets both.
				checkDate();
			}
        });
        device_licensestartdate.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				checkDate();
			}
        });
	}
	
	/**
	 * 不能编辑
	 */
	private void forbidAllView() {
		// Covers the upload and mode controls, the food licence number and expiry, the three
		// company fields and every device control; the other text fields keep their enabled state.
		selfl_applying.setEnabled(false);
		selfl_upload_title.setEnabled(false);
		selfl_upload.setEnabled(false);
		selfl_delete_upload.setEnabled(false);
		selfl_licensenum_value.setEnabled(false);
		selfl_licensedate_value.setEnabled(false);
		selbl_uploadtitle.setEnabled(false);
		selbl_applying.setEnabled(false);
		selbl_upload.setEnabled(false);
		selbl_delete_upload.setEnabled(false);
		selsi_storeinfo_value.setEnabled(false);
		selsi_legalperson_value.setEnabled(false);
		selsi_legalpersontel_value.setEnabled(false);
		
		device_upload_title.setEnabled(false);
		device_applying.setEnabled(false);
		device_upload.setEnabled(false);
		device_delete_upload.setEnabled(false);
		range_anzhuang.setEnabled(false);
		range_gaizao.setEnabled(false);
		range_weixiu.setEnabled(false);
		device_licensenum_value.setEnabled(false);
		device_licensestartdate.setEnabled(false);
		device_licenseenddate.setEnabled(false);
		device_licensegrade_value.setEnabled(false);
	}
	
	@Override
	public void onClick(View v) {
		// Fixed ids are matched first. Only a view matching none of them falls through to the
		// category-tag branch at the end.
		int id = v.getId();
		if (id == R.id.iv_return) {
			finish();
		} else if (id == R.id.se_licence_save) {
			saveBusinessLicense();
		} else if (id == R.id.selfl_upload_title) {
			// Photo mode re-arms the number-check dialog and focuses the number field, which sets
			// licensenumFouces through onFocusChange.
			isAlertDialog=true;
			changFoodLicenceShow(true);
			licensenumRequestFocus();
			flLicensenumHide.setVisibility(View.GONE);
		} else if (id == R.id.selfl_applying) {
			// Manual mode turns the one-shot gate off, so the next failed number check shows no
			// dialog.
			isAlertDialog=false;
			changFoodLicenceShow(false);
			flLicensenumHide.setVisibility(View.GONE);
		} else if (id == R.id.selfl_upload) {
			// If the focused number fails the format check, isAlertDialog() clears focus, which
			// raises the dialog through onFocusChange, and the upload is skipped for this tap.
			if(!isAlertDialog()){
				uploadFoodLicense(1);
			}
		} else if (id == R.id.selfl_delete_upload) {
			deleteFoodLicense();
		} else if (id == R.id.selfl_licensedate_value) {
			if(!isAlertDialog()){
				// The TextView argument decides which field receives the picked date.
				selectFoodLicenseDate("选择有效期",2,selfl_licensedate_value);//选择有效期
			}
		} else if (id == R.id.selbl_uploadtitle) {
			changeBusinessLicenseShow(true);
		} else if (id == R.id.selbl_applying) {
			changeBusinessLicenseShow(false);
		} else if (id == R.id.selbl_upload) {
			if(!isAlertDialog()){
				uploadBusinessLicense();
			}
		} else if (id == R.id.selbl_delete_upload) {
			deleteBusinessLicense();
		} else if (id == R.id.selfl_sign_data_value) { //选择签发时间
			selectFoodLicenseDate("选择签发日期",1,selfl_sign_data_value);
		} else if (id == R.id.device_upload_title) {//供配电拍照
			isAlertDialog=true;
			changDeviceLicenceShow(true);
			ll_device_licensenum_hide.setVisibility(View.GONE);
		} else if (id == R.id.device_applying) {//供配电手动
			isAlertDialog=false;
			changDeviceLicenceShow(false);
			ll_device_licensenum_hide.setVisibility(View.GONE);
		} else if (id == R.id.device_upload) {//上传供配电图片
			if(!isAlertDialog()){
				// The device image uses the same presenter upload as the food licence, with type
				// 3, which licenceUploadSuccess routes back to device_upload.
				uploadFoodLicense(3);
			}
		} else if (id == R.id.device_delete_upload) {//删除图片
			deleteDeviceLicense();
		} else if (id == R.id.device_licenseenddate) {//截止有效期
			selectFoodLicenseDate("选择有效期",4,device_licenseenddate);//选择有效期
		} else if (id == R.id.device_licensestartdate) {//签发日期
			selectFoodLicenseDate("选择签发日期",3,device_licensestartdate);//选择签发日期
		} else if (id == R.id.range_anzhuang) {//业务范围--安装
			showDeviceRange(1);
		} else if (id == R.id.range_gaizao) {//业务范围--改造
			showDeviceRange(2);
		} else if (id == R.id.range_weixiu) {//业务范围--维修
			showDeviceRange(3);
		} else if (id == R.id.device_licensegrade_value) {//等级
			// The chosen grade comes back through onConfirmed, which writes its first-level name
			// into device_licensegrade_value.
			SelectorDialogUtils.getInstance(this).setBusinessType(2).setTitle("许可证等级")
					.setmSelectChangedListener(this).setStreetDatas(mPresenter.getGradeList()).showDialog();
		} else if(device_category.findViewById(v.getId())!=null){
			View view=v;
			List<ResBusinessCategory> categoryTags=mPresenter.getGradeDatas();
			// Example: tapping the third tag gives id 2, so categoryTags.get(2) supplies the code
			// that is added or removed.
			ResBusinessCategory category = categoryTags.get(v.getId());
			// A selected tag is deselected and its code removed; otherwise it is selected and its
			// code added. This keeps the presenter's list in step with each tag's selected state.
			if(view.isSelected()) {
				device_category.setSelectId(-1);
				mPresenter.removeCategory(category.getCategoryCode());
			}else {
				device_category.setSelectId(v.getId());
				mPresenter.addCategory(category.getCategoryCode());
			}
			// Toggled last because the branch above reads the old state.
			view.setSelected(view.isSelected()?false:true);
		}
	}
	
	/**
	 * 供配电范围选中状态
	 * @param type
	 */
	private void showDeviceRange(int type) {
		// Exactly one icon shows as selected for types 1 to 3; any other value leaves all three
		// normal.
		range_anzhuang.setImageResource(type == 1 ? R.drawable.store_item_distribution_selecter : R.drawable.store_item_distribution_normal);
		range_gaizao.setImageResource(type == 2 ? R.drawable.store_item_distribution_selecter : R.drawable.store_item_distribution_normal);
		range_weixiu.setImageResource(type == 3 ? R.drawable.store_item_distribution_selecter : R.drawable.store_item_distribution_normal);
	}

	/**
	 * 改变餐饮服务经营许可证状态
	 * @param isUplode 是否为上传图片状态
	 */
	private void changFoodLicenceShow(boolean isUplode){
		// The delete button shows only in upload mode, and only when the presenter reports a
		// stored food image.
		selfl_upload_title.setSelected(isUplode);
		selfl_applying.setSelected(!isUplode);
		selfl_upload.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		if (mPresenter.hasFoodBusLicenceImg() && isUplode) {
			selfl_delete_upload.setVisibility(View.VISIBLE);
		} else {
			selfl_delete_upload.setVisibility(View.GONE);
		}
		
		if(storeType==StoreType.FORMAL.getState()) {//正式店铺隐藏申请人
			rl_fb_msg.setVisibility(isUplode ? View.VISIBLE:View.GONE);
			ll_proposer.setVisibility(View.GONE);
			selfl_line3.setVisibility(View.GONE);
		}
		
		// The number and expiry rows exist only in upload mode; manual mode shows the applying
		// hint instead.
		selfl_licensenum.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		selfl_license_line.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		selfl_licensenum_value.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		selfl_line2.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		selfl_licensedate.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		selfl_licensedate_value.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		
		selfl_applyinghint.setVisibility(isUplode?View.GONE:View.VISIBLE);
	}
	
	/**
	 * 改变供配电许可证状态
	 * @param isUplode 是否为上传图片状态
	 */
	private void changDeviceLicenceShow(boolean isUplode){
		device_upload_title.setSelected(isUplode);
		device_applying.setSelected(!isUplode);
		device_upload.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		if (mPresenter.hasFoodBusLicenceImg() && isUplode) {
			device_delete_upload.setVisibility(View.VISIBLE);
		} else {
			device_delete_upload.setVisibility(View.GONE);
		}
		
		// Manual mode hides the whole licence info block, and save then sends only the mode flag
		// for this licence.
		device_license_info.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		device_applyinghint.setVisibility(isUplode?View.GONE:View.VISIBLE);
	}
	
	/**
	 * 上传许可证图片
	 */
	private void uploadFoodLicense(int uploadType){
		// Picking and uploading the image happen in the presenter, which reports back by type
		// through licenceUploadSuccess or licenceUploadFail.
		mPresenter.uploadLicence(uploadType);
	}
	
	/**
	 * 删除餐饮服务经营许可证图片
	 */
	private void deleteFoodLicense(){
		// The thumbnail is reset to the placeholder before the presenter drops its stored image.
		// true selects the food licence; deleteBusinessLicense passes false.
		JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
		selfl_delete_upload.setVisibility(View.GONE);
		mPresenter.deleteLicence(true);
	}
	
	/**
	 * 删除供配电图片
	 */
	private void deleteDeviceLicense(){
		JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(device_upload);
		device_delete_upload.setVisibility(View.GONE);
		mPresenter.deleteDeviceLicence();
	}
	
	/**
	 * 当前选择日期的控件
	 */
	private TextView dateView ;

	/**
	 * Target of the shared date dialog, held in dateView. Each selectFoodLicenseDate call
	 * reassigns it, so a confirm writes to the field opened most recently. The handler is created
	 * with the activity and sets that text when the confirm callback posts a message.
	 */
	Handler mHandle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dateView.setText(msg.obj.toString());
		}
	};
	/**
	 * 选择日期
	 * @param tittle 标题
	 * @param flag 日期类型
	 * @param mDateView 日期控件
	 */
	@SuppressLint("NewApi")
	private void selectFoodLicenseDate(String tittle,final int flag,TextView mDateView) {
		// Must be set before the dialog shows, because both the starting date below and the
		// confirm handler read it.
		this.dateView = mDateView;
		// One dialog is built lazily and reused for all four date fields; only the title and
		// starting date change per call.
		if(null == mDateSelector) {
			mDateSelector = new DateSelectorDialog(this);
			Point size = new Point();
			// The dialog is given the full display width in pixels.
			getWindowManager().getDefaultDisplay().getSize(size);
			mDateSelector.setDisplayWidth(size.x);
			mDateSelector.setOnChangedListener(new DateSelectorDialog.OnChangedListener() {
				@Override
				public void onConfirmed(String year, String month, String day) {
					mDateSelector.dismiss();
					Message msg = new Message();
					// The result is year, month and day joined by hyphens, with month and day
					// passed through DateHelper.checkToTwoStr.
					msg.obj = year + "-" + DateHelper.checkToTwoStr(month) + "-" + DateHelper.checkToTwoStr(day);
					mHandle.sendMessage(msg);
				}
				
				@Override
				public void onCanceled() {
					mDateSelector.dismiss();	
				}
			});
		}
		mDateSelector.setTitle(tittle);
		String date = dateView.getText().toString();
		// An empty field opens at DateHelper.getformatDate(); otherwise the dialog opens at the
		// date already shown.
		mDateSelector.setShowDate(TextUtils.isEmpty(date) ? DateHelper.getformatDate() : date);
		mDateSelector.show();
	}
	/**
	 * 判断日期
	 */
	private void checkDate(){
		// Does nothing until both dates are set. When DateHelper.timeCompare returns 1, the end
		// date is cleared with a toast. Clearing it fires the end-date watcher again, which stops
		// at the empty check.
		String startTime = device_licensestartdate.getText().toString();
		String endTime = device_licenseenddate.getText().toString();
		if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
			if(DateHelper.timeCompare(startTime, endTime) == 1){
				Toast.makeText(this, "结束日期不能小于开始日期", Toast.LENGTH_SHORT).show();
				device_licenseenddate.setText("");
			}
		}
	}
	
	/**
	 * 选择签发日期弹窗
	 */
	@SuppressLint("NewApi")
	private void selectSignDate(){
		// Uses its own dialog that opens at the text of selfl_licensedate_value. It writes year,
		// month and day joined by hyphens without passing them through DateHelper.
		if(null == mSignerDateSelector){
			mSignerDateSelector = new DateSelectorDialog(StoreEnterLicenceActivity.this);
			mSignerDateSelector.setTitle("选择签发日期");
			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			mSignerDateSelector.setDisplayWidth(size.x);
			mSignerDateSelector.setOnChangedListener(new DateSelectorDialog.OnChangedListener() {
				
				@Override
				public void onConfirmed(String year, String month, String day) {
					mSignerDateSelector.dismiss();
					selfl_sign_data_value.setText(year+"-"+month+"-"+day);
				}
				
				@Override
				public void onCanceled() {
					mSignerDateSelector.dismiss();	
				}
			});
		}
		mSignerDateSelector.setShowDate(selfl_licensedate_value.getText().toString());
		mSignerDateSelector.show();
	}
	
	/**
	 * 改变营业执照状态
	 * @param isUplode 是否为上传图片状态
	 */
	private void changeBusinessLicenseShow(boolean isUplode){
		// Upload mode shows the image and the description hint; the delete button needs both
		// upload mode and a stored business image.
		selbl_uploadtitle.setSelected(isUplode);
		selbl_applying.setSelected(!isUplode);
		selbl_upload.setVisibility(isUplode ? View.VISIBLE : View.GONE);
		selbl_deshint.setVisibility(isUplode ? View.VISIBLE:View.GONE);

		if(mPresenter.hasBusinessLicenceImg() && isUplode){
			selbl_delete_upload.setVisibility(View.VISIBLE);
		}else {
			selbl_delete_upload.setVisibility(View.GONE);
		}
		selbl_applyinghint.setVisibility(isUplode? View.GONE : View.VISIBLE);
	}
	
	/**
	 * 上传营业执照图片
	 */
	private void uploadBusinessLicense(){
		mPresenter.uploadLicence(2);
	}
	
	/**
	 * 删除营业执照图片
	 */
	private void deleteBusinessLicense(){
		JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selbl_upload);
		selbl_delete_upload.setVisibility(View.GONE);
		mPresenter.deleteLicence(false);
	}
	
	/**
	 * 验证数据，并上传
	 */
	private void saveBusinessLicense(){
		// Each section check runs only if all earlier ones passed, and stops at its first missing
		// item with a toast. The device checks return directly instead of clearing flag.
		boolean flag = true;
		
		// Only a visible section in upload mode needs an image; manual mode passes this check.
		if (se_licence_businesslicense.getVisibility() == View.VISIBLE && selbl_uploadtitle.isSelected()) {// 营业执照上传验证
			if (!mPresenter.hasBusinessLicenceImg()) {
				Toast.makeText(this, "请先上传营业执照", Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}
		if(flag){// 主体信息验证
			// When the info section is visible, the company name, legal person and legal phone are
			// required, checked in that order.
			if(se_licence_storeinfo.getVisibility() == View.VISIBLE){
				if(TextUtils.isEmpty(selsi_storeinfo_value.getText())){
					Toast.makeText(StoreEnterLicenceActivity.this, "请先填写单位名称", Toast.LENGTH_SHORT).show();
					flag = false;
				}else if(TextUtils.isEmpty(selsi_legalperson_value.getText())){
					Toast.makeText(StoreEnterLicenceActivity.this, "请先填写法人姓名", Toast.LENGTH_SHORT).show();
					flag = false;
				}else if(TextUtils.isEmpty(selsi_legalpersontel_value.getText())){
					Toast.makeText(StoreEnterLicenceActivity.this, "请先填写法人电话", Toast.LENGTH_SHORT).show();
					flag = false;
				}
			}
		}
		if(flag){ // 餐饮服务经营许可证验证
			if (se_licence_foodlicense.getVisibility() == View.VISIBLE && selfl_upload_title.isSelected()) {
				if (!mPresenter.hasFoodBusLicenceImg()) {
					Toast.makeText(StoreEnterLicenceActivity.this, "请先上传食品经营许可证", Toast.LENGTH_SHORT).show();
					flag = false;
				}else if(TextUtils.isEmpty(selfl_licensenum_value.getText())){
					Toast.makeText(StoreEnterLicenceActivity.this, "请先填写食品经营许可证号", Toast.LENGTH_SHORT).show();
					flag = false;
				}else if(licensenumFouces){
					if (!mPresenter.indentityLicensenum(selfl_licensenum_value.getText().toString())) {
						alertDialog(selfl_licensenum_value.getText().toString(),true);
						flag = false;
					}
				}else if(TextUtils.isEmpty(selfl_licensedate_value.getText())){
					Toast.makeText(StoreEnterLicenceActivity.this, "请先填写食品经营许可证到期时间", Toast.LENGTH_SHORT).show();
					flag = false;
				}
			}
		}
		if(flag){// 供配电许可证验证
			if (se_licence_devicelicense.getVisibility() == View.VISIBLE) {
				DeviceBusinessLicenceDto deviceLience = new DeviceBusinessLicenceDto();
				// 0 marks photo mode and 1 manual mode. In manual mode the DTO is handed over with
				// only this flag set.
				deviceLience.setLicenseReplying(device_upload_title.isSelected() ? 0 : 1);
				if(device_upload_title.isSelected()) {
					String licensenum = device_licensenum_value.getText().toString();
					String startDate = device_licensestartdate.getText().toString();
					String endDate = device_licenseenddate.getText().toString();
					String deviceGrade = device_licensegrade_value.getText().toString();
					// Checked in this order: image, number, start date, end date, grade, then
					// scope. Each failure shows a toast and returns, so nothing is submitted.
					if(TextUtils.isEmpty(mPresenter.getDeviceLicenceImageUrl())){
						shoeMessage("请先上传维修许可证");
						return;
					}
					if(TextUtils.isEmpty(licensenum)){
						shoeMessage("请输入许可证编号");
						return;
					}
					if(TextUtils.isEmpty(startDate)){
						shoeMessage("请选择起始有效期");
						return;
					}
					if(TextUtils.isEmpty(endDate)){
						shoeMessage("请选择截止有效期");
						return;
					}
					if(TextUtils.isEmpty(deviceGrade)){
						shoeMessage("请选择许可证等级");
						return;
					}
					deviceLience.setLicenseUrl(mPresenter.getDeviceLicenceImageUrl());
					deviceLience.setLicenseCode(licensenum);
					deviceLience.setLicenseStartExpire(startDate);
					deviceLience.setLicenseEndExpire(endDate);
					deviceLience.setLicenseLevel(deviceGrade);
					// The scope check comes after the DTO fields are filled, but its early return
					// still skips setDeviceLicence below.
					if(mPresenter.getmCategoryIds().size()==0){
						shoeMessage("请选择资质范围");
						return;
					}
					deviceLience.setQualificationScopeIds(mPresenter.getmCategoryIds());
				}
				// Set on the presenter before submitData runs, in the same pass.
				mPresenter.setDeviceLicence(deviceLience);
			}
		}
		if(flag){//新增字段(除店铺信息办生，其他全部非必填)
			// Every value is trimmed and may be empty.
			mPresenter.setNewField(selsi_legalperson_address_value.getText().toString().trim(),
					selsi_legalperson_id_number_value.getText().toString().trim(), 
					selfl_proposer_value.getText().toString().trim(),
					selfl_signer_value.getText().toString().trim(), 
					selfl_sign_data_value.getText().toString().trim(), 
					selfl_certification_value.getText().toString().trim(), 
					selfl_supervision_daily_value.getText().toString().trim(), 
					selfl_supervision_daily_jg_value.getText().toString().trim(),
					selfl_credit_value.getText().toString().trim());
			// The number is normalised before submission: spaces are removed, any case of jy
			// becomes JY, and ASCII parentheses become full-width ones. For example "jy 1101(2)"
			// becomes "JY1101（2）". The two booleans pass the upload-mode state of the food and
			// business sections.
			mPresenter.submitData(selfl_upload_title.isSelected(), 
					selfl_licensenum_value.getText().toString().replace(" ", "").replace("jy", "JY").replace("jY", "JY")
					.replace("Jy", "JY").replace("(", "（").replace(")", "）"), 
					selfl_licensedate_value.getText().toString(),
					selbl_uploadtitle.isSelected(), 
					selsi_storeinfo_value.getText().toString(), 					
					selsi_legalperson_value.getText().toString(),
					selsi_legalpersontel_value.getText().toString());
		}
	}
	
	/**
	 * show message
	 * @param msg
	 */
	private void shoeMessage(String msg){
		BaseToastV.getInstance(this).showToastShort(msg);
	}
	
	/**
	 * 设置控件大小，准备上传
	 * @param img
	 */
	private void setImageViewWidth(ImageView img){
		// Three thumbnails fit across the screen after 54dp of margins, with a 114:69
		// width-to-height ratio. Example: a screen 1080 px wide at 3x density gives (1080 - 162) /
		// 3 = 306 px wide and 306 * 69 / 114 = 185 px high. The cast requires the ImageView to sit
		// in a RelativeLayout.
		int mWight = DisplayUtils.getScreenWidth(this);
		mWight = (mWight - DisplayUtils.dip2px(this, 54))/3;
		int mHeight = mWight * 69 / 114;
		
		RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams)img.getLayoutParams();
		lp.width = mWight;
		lp.height = mHeight;
		img.setLayoutParams(lp);
	}
	
	@Override
	public void licenceUploadSuccess(int businessType, String uri) {// 上传成功
		// Type 1 is the food licence, 2 the business licence and 3 the device licence, matching
		// the uploadLicence types.
		if(businessType == 1){
			JHImageLoader.with(this).url(uri).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
			selfl_delete_upload.setVisibility(View.VISIBLE);
		}else if(businessType == 2){
			JHImageLoader.with(this).url(uri).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selbl_upload);
			selbl_delete_upload.setVisibility(View.VISIBLE);
		}else if(businessType == 3){
			JHImageLoader.with(this).url(uri).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(device_upload);
			device_delete_upload.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A failed upload restores the placeholder and hides the delete button for the same type that
	 * was being uploaded.
	 */
	@Override
	public void licenceUploadFail(int businessType) {
		if(businessType == 1){
			JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
			selfl_delete_upload.setVisibility(View.GONE);
		}else if(businessType == 2){
			JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selbl_upload);
			selbl_delete_upload.setVisibility(View.GONE);
		}else if(businessType == 3){
			JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(device_upload);
			device_delete_upload.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoadData(String name) {
		showLoading(name);
	}

	@Override
	public void hidnLoadData() {
		dismissLoading();
	}

	@Override
	public void contrlModuleShowStatus(List<String> mListModule) {//控制模块的现实和隐藏
		// The gate starts off and is turned on only when the food module is listed.
		isAlertDialog=false;
		boolean showFoodLicence = false, showBusinessLicence = false, showStoreInfo = false,showDeviceLicence = false;
		// A null or empty list hides all four sections; unknown codes are ignored.
		if (null != mListModule && mListModule.size() > 0) {
			for (String mStr : mListModule) {
				if (mStr.equals("se_licence_fblicence")) {
					showFoodLicence = true;
					isAlertDialog=true;
					continue;
				}
				
				if (mStr.equals("se_licence_blicence")) {
					showBusinessLicence = true;
					continue;
				}
				
				if (mStr.equals("se_licence_binfo")) {
					showStoreInfo = true;
					continue;
				}
				//供配电是否显示
				if(mStr.equals("se_licence_maintenance")){
					showDeviceLicence=true;
					continue;
				}
			}
		}
		
		se_licence_foodlicense.setVisibility(showFoodLicence ? View.VISIBLE : View.GONE);
		se_licence_businesslicense.setVisibility(showBusinessLicence ? View.VISIBLE : View.GONE);
		se_licence_storeinfo.setVisibility(showStoreInfo ? View.VISIBLE : View.GONE);
		se_licence_devicelicense.setVisibility(showDeviceLicence ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置控件属性
	 * setCategoryTags
	 * @return void
	 * @param categoryTags
	 */
	private void setCategoryTags(List<ResBusinessCategory> categoryTags) {
		// A null or empty list leaves the existing tags in place.
		if(categoryTags != null && categoryTags.size() > 0){
			device_category.removeAllViews();
			for(int i=0;i<categoryTags.size();i++){
				ResBusinessCategory commentTag = categoryTags.get(i);
				View view = LayoutInflater.from(this).inflate(R.layout.entity_apply_label_tv, null);
				TextView tv = (TextView)view.findViewById(R.id.lsdc_label);
				tv.setText(commentTag.getCategoryName());
				// The list index becomes the view id that onClick uses to find the category again,
				// so ids run from 0 to n-1 and follow list order.
				view.setId(i);
				if(commentTag.getIsChecked() == 1){//资质范围是否已选
					view.setSelected(true);
					// With several preselected tags, setSelectId ends on the last one, while each
					// view keeps its own selected state.
					device_category.setSelectId(i);
				}
				if(isForbid != 1) {
					// On forbidden screens, tags show their state but ignore taps.
					view.setOnClickListener(this);
				}
				device_category.addView(view);
			}
			// A MeasureSpec value of 0 means UNSPECIFIED, so the tag container is measured without
			// size limits right after the tags are added.
			device_category.measure(0, 0);
		}
	}
	
	@Override
	public void showModuleDatas(FoodBusinessLicenceDto fbLicence, BusinessLicenceDto bLicence, LicenceBaseInfoDto baseInfo) {
		// Only non-empty stored values overwrite fields, so a blank stored value leaves whatever
		// the field already holds.
		if(baseInfo != null){
			if(!TextUtils.isEmpty(baseInfo.getCompanyName())){
				selsi_storeinfo_value.setText(baseInfo.getCompanyName());
			}
			if(!TextUtils.isEmpty(baseInfo.getLegalPerson())){
				selsi_legalperson_value.setText(baseInfo.getLegalPerson());
			}
			if(!TextUtils.isEmpty(baseInfo.getLegalTel())){
				selsi_legalpersontel_value.setText(baseInfo.getLegalTel());
			}
			if(!TextUtils.isEmpty(baseInfo.getCreditNum())){
				selsi_legalperson_id_number_value.setText(baseInfo.getCreditNum());
			}
			if(!TextUtils.isEmpty(baseInfo.getAbode())){
				selsi_legalperson_address_value.setText(baseInfo.getAbode());
			}
			if(!TextUtils.isEmpty(baseInfo.getCreditCode())){
				selfl_credit_value.setText(baseInfo.getCreditCode());
			}
		}
		if(fbLicence != null){
			if(fbLicence.getLicenseReplying()==1){//若状态为拍摄时，不能验证，受控件影响
				isAlertDialog=false;
				flLicensenumHide.setVisibility(View.GONE);
				changFoodLicenceShow(false);
			}else{
				changFoodLicenceShow(true);
			}
			if(!TextUtils.isEmpty(fbLicence.getLicenseCode())){
				selfl_licensenum_value.setText(fbLicence.getLicenseCode());
				// The text field is disabled only when a stored code exists; with no code it stays
				// editable.
				if(storeType== StoreType.CLAIM.getState()||storeType== StoreType.PERFECTED.getState()||storeType== StoreType.CLAIMED.getState()) {//认领
					selfl_licensenum_value.setEnabled(false);
				}
			}
			if(!TextUtils.isEmpty(fbLicence.getLicenseExpire())){
				selfl_licensedate_value.setText(fbLicence.getLicenseExpire());
			}
			// A stored image is shown only when the licence was saved in photo mode, that is, when
			// replying is not 1.
			if(!TextUtils.isEmpty(fbLicence.getLicenseUrl())  && !(fbLicence.getLicenseReplying()==1)){//有图片才请求图片
				JHImageLoader.with(this).url(fbLicence.getLicenseUrl()).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
				selfl_delete_upload.setVisibility(View.VISIBLE);
			}else{
				selfl_delete_upload.setVisibility(View.GONE);
			}
			
			if(!TextUtils.isEmpty(fbLicence.getProposer())){
				selfl_proposer_value.setText(fbLicence.getProposer());
			}
			if(!TextUtils.isEmpty(fbLicence.getSigner())){
				selfl_signer_value.setText(fbLicence.getSigner());
			}
			if(!TextUtils.isEmpty(fbLicence.getSignDate())){
				selfl_sign_data_value.setText(fbLicence.getSignDate());
			}
			if(!TextUtils.isEmpty(fbLicence.getRegistAuth())){
				selfl_certification_value.setText(fbLicence.getRegistAuth());
			}
			if(!TextUtils.isEmpty(fbLicence.getSupervisor())){
				selfl_supervision_daily_value.setText(fbLicence.getSupervisor());
			}
			if(!TextUtils.isEmpty(fbLicence.getSupervisoryAgency())){
				selfl_supervision_daily_jg_value.setText(fbLicence.getSupervisoryAgency());
			}
		}
		if(bLicence != null){
			// Replying 1 means manual mode, as it does for the food licence.
			if(bLicence.getBusinessLicenseReplying() == 1){
				changeBusinessLicenseShow(false);
			}else {
				changeBusinessLicenseShow(true);
			}
			if(!TextUtils.isEmpty(bLicence.getBusinessLicenseImg())){
				JHImageLoader.with(this).url(bLicence.getBusinessLicenseImg()).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selbl_upload);
				selbl_delete_upload.setVisibility(View.VISIBLE);
			}else {
				selbl_delete_upload.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void getDeviceBusinessLicence(DeviceBusinessLicenceDto deviceLicence) {//获取供配电证照(null没有就去选资质范围)
		// With no stored device licence, the presenter is still asked for the scope list, with
		// null in place of preselected ids.
		if(deviceLicence == null){
			mPresenter.getDeviceList(null,true);
		}else{
			if(deviceLicence.getLicenseReplying() == 1){//若状态为拍摄时，不能验证
				isAlertDialog=false;
				flLicensenumHide.setVisibility(View.GONE);
				changDeviceLicenceShow(false);
			}else{
				changDeviceLicenceShow(true);
				// Reuses the upload-success path to show the stored image and its delete button.
				licenceUploadSuccess(3, deviceLicence.getLicenseUrl());
			}
			// The URL is stored in the presenter in both modes, and saveBusinessLicense reads it
			// back for the image check.
			mPresenter.setDeviceLicenceImageUrl(deviceLicence.getLicenseUrl());
			// Setting both dates fires the date watchers, so checkDate may clear a loaded end date
			// that is earlier than the start.
			device_licensenum_value.setText(deviceLicence.getLicenseCode());
			device_licensestartdate.setText(deviceLicence.getLicenseStartExpire());
			device_licenseenddate.setText(deviceLicence.getLicenseEndExpire());
			device_licensegrade_value.setText(deviceLicence.getLicenseLevel());
			// The resulting tags arrive through getDeviceRangeListSuccess.
			mPresenter.getDeviceList(deviceLicence.getQualificationScopeList(),true);//获取供配电列表
		}
	}
	
	@Override
	public void getLicenceInfosFail(String message, boolean isNoNetWork) {
		// Chooses between the no-network and no-data views; both lead back to initData through the
		// refresh callbacks.
		if(isNoNetWork){
			sv_state.setNoNetWorkShow();
		}else {
			sv_state.setNoDataShow();
		}
	}
	
	@Override
	public void onCanceled() {
	}

	/**
	 * Holds the last confirmed grade; only the first selector level is used, and its name goes
	 * into the field that save sends as the licence level.
	 */
	DataModel checkModel=null;
	@Override
	public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet, int businessType) {
		if(currentFrist!=null){
			checkModel=currentFrist;
			device_licensegrade_value.setText(checkModel.getName());
		}
	}
	
	@Override
	public void getDeviceRangeListSuccess(ArrayList<ResBusinessCategory> categoryTags) {
		setCategoryTags(categoryTags);
	}

	@Override
	public void submitLicenceInfosSuccess(String storeId) {
		// The caller receives the store id under "store_id" together with RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("store_id", storeId);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * StoreType is stored as its int state, which onCreate reads back with getInt.
	 */
	public static void startActivityForResult(Activity activity, int requestCode, String setCode, String storeId,
			String layoutId, String moduleId, String moduleName, String levelId, int isOneLevel, int isForbid, StoreType storeType, int stepStatus) {
		Intent intent = new Intent(activity, StoreEnterLicenceActivity.class);
		intent.putExtra("stepCode", setCode);
		intent.putExtra("storeId", storeId);
		intent.putExtra("layoutId", layoutId);
		intent.putExtra("moduleId", moduleId);
		intent.putExtra("moduleName", moduleName);
		intent.putExtra("levelId", levelId);
		intent.putExtra("isOneLevel", isOneLevel);
		intent.putExtra("isForbid", isForbid);
		intent.putExtra("storeType", storeType.getState());
		intent.putExtra("stepStatus", stepStatus);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Puts no levelId, isOneLevel, isForbid or stepStatus, so onCreate reads null, 0, -1 and -1
	 * for them.
	 */
	public static void startActivity(Context activity, int requestCode, String setCode, String storeId,
			String layoutId, String moduleId, String moduleName, StoreType storeType) {
		Intent intent = new Intent(activity, StoreEnterLicenceActivity.class);
		intent.putExtra("stepCode", setCode);
		intent.putExtra("storeType", storeType.getState());
		intent.putExtra("storeId", storeId);
		intent.putExtra("layoutId", layoutId);
		intent.putExtra("moduleId", moduleId);
		intent.putExtra("moduleName", moduleName);
		activity.startActivity(intent);
	}
	
	@Override
	public void refreshForNoData() {
		// Both retries hide the state view and reload everything through initData.
		sv_state.hideAllView();
		mPresenter.initData();
	}

	@Override
	public void refreshForNoNetWork() {
		sv_state.hideAllView();
		mPresenter.initData();
	}

	/**
	 * On losing focus the number is checked with checkLicensenum; if it fails, alertDialog runs
	 * with isSave false, so confirming only closes the dialog.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {//获得焦点
			licensenumFouces=true;
		}else {//失去焦点
			licensenumFouces=false;
			String licenceNum=selfl_licensenum_value.getText().toString();
			if (!mPresenter.checkLicensenum(licenceNum)) {
				alertDialog(licenceNum,false);
			}
		}
	}
	/**
	 *判断食品经营许可证编码是否符合规范(是否弹窗);
	 * @return true弹框;false不弹框;
	 */
	private boolean isAlertDialog(){
		// Returns true only when the field is focused and fails checkLicensenum. Clearing focus
		// then fires onFocusChange(false), which checks again and calls alertDialog, so callers
		// simply skip their action.
		boolean flag=false;
		String licenceNum=selfl_licensenum_value.getText().toString();
		if(licensenumFouces){
			if (!mPresenter.checkLicensenum(licenceNum)) {
				selfl_licensenum_value.clearFocus();
				flag=true;
			}
		}
		return flag;
	}
	/**
	 * 弹框
	 * @param licenceNum 许可证号
	 * @param isSave true:保存
	 */
	private void alertDialog(final String licenceNum,final boolean isSave){
		// With the gate off, this call only re-arms it and no dialog appears; the next failing
		// call shows one.
		if(!isAlertDialog){
			isAlertDialog=true;
		}else {
			// The keyboard is hidden 500 ms later, after the focus change has been handled.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					mPresenter.hintKeyBoard(StoreEnterLicenceActivity.this);
				}
			}, 500);
			try {
				// onSure re-runs the save only on the save path, after clearing licensenumFouces
				// so the identity check is not repeated. onReInput refocuses the field and reopens
				// the keyboard 500 ms later.
				dialog=DialogUtils.createAlertDialog(this,licenceNum, new DialogUtils.OnDialogListener() {
					@Override
					public void onSure() {
						dialog.dismiss();
						if(isSave){
							licensenumFouces=false;
							saveBusinessLicense();
						}
					}
					@Override
					public void onReInput() {
						licensenumRequestFocus();
						dialog.dismiss();
						//延时展现键盘
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mPresenter.showInputMethod(StoreEnterLicenceActivity.this,selfl_licensenum_value);
						}
						}, 500);
					}
				});
			} catch (Exception e) {
				// A failure while building the dialog is only logged, and no dialog is shown.
				Log.e("result", "Exception:"+e.toString());
			}

		}
	}
	/**
	 * 设置食物证号焦点选中;
	 */
	private void licensenumRequestFocus(){
		// Moves the cursor to the end of the existing text; taking focus also sets
		// licensenumFouces through onFocusChange.
		selfl_licensenum_value.requestFocus();
		selfl_licensenum_value.setSelection(selfl_licensenum_value.getText().length());
	}
}
