/*
 * Collects and submits a store's basic details: photo, name, phones, contact, district, street,
 * community, operate type, map location and description. The activity writes every value the user
 * picks or types into a StoreBaseInfoPresenter, and the presenter does the network work. Results
 * come back through the IStoreBaseInfoViewCallback methods, which fill views or dismiss the
 * loading indicator. When a store id arrives in the launch intent, the existing record is loaded
 * first; otherwise the empty form is shown at once. A successful submit stores the returned id and
 * finishes, and finish hands that id back to the caller as the activity result.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.bases.ResApplyCommentDto;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfo;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfoNew;
import com.jh.einfo.settledIn.entity.StoreBaseInfoRes;
import com.jh.einfo.settledIn.interfaces.IStoreBaseInfoViewCallback;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.resp.BusinessBaseNewInfo;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.GetDemoListDto;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.einfo.settledIn.presenter.StoreBaseInfoPresenter;
import com.jh.einfo.settledIn.presenter.StoreEnterStepP;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.StoreType;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.net.NetStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, as the presenter's view callback and as the state view's refresh
 * target, so one instance receives user taps, network results and retry requests.
 */
@SuppressLint("NewApi") public class StoreBaseInfoActivity extends StroreApplyBaseActivity implements View.OnClickListener, IStoreBaseInfoViewCallback, IOnStateViewRefresh {
	/**
	 * Holds the form state: every setter call below writes into it, and submitBusinessBaseInfo
	 * sends what it holds.
	 */
	private StoreBaseInfoPresenter mPresenter;
	private TextView tv_title;
	private ImageView iv_return;
	private ImageView store_baseinfo_img,store_baseinfo_logo_img;
	private TextView store_save_btn,business_type;
	private ScrollView store_baseinfo_sv;
	private EditText store_baseinfo_name;
	private EditText store_baseinfo_tel;
	private EditText store_baseinfo_location_real;
	private EditText store_baseinfo_des;
	private EditText store_baseinfo_contact_et;
	private EditText store_baseinfo_order_tel_et;
	private TextView store_baseinfo_address;
	private TextView store_baseinfo_location;
	private TextView store_baseinfo_img_tv,store_baseinfo_logo_img_tv;
	private TextView store_baseinfo_name_tv;
	private TextView store_baseinfo_tel_tv;
	private TextView store_baseinfo_address_tv;
	private TextView store_baseinfo_location_real_tv;
	private TextView store_baseinfo_des_tv;
	private View store_save_btn_ll;
	private StoreStateView sv_state;
	/**
	 * Set only when a submit succeeds; finish reads it to choose between RESULT_OK with the store
	 * id and RESULT_CANCELED.
	 */
	private boolean IsSubmitSuccess;
	private TextView store_business_type,
			store_baseinfo_contact_tv,
			store_baseinfo_tel_order_tv,
			store_baseinfo_community_tv,
			store_demonstration_name;
	private LinearLayout store_demonstration_name_ll;
	private TextView store_district_name,store_street_name;
	private TextView store_district_name_tv,
			tv_demonstration_name,store_street_name_tv;
	/**
	 * Extra key under which the location picker returns its AreaSelectDto, read in
	 * onActivityResult.
	 */
	public static final String LOCATION_INFO = "location_info";  //跳转地图所带的参数
	public static final int REQUEST_CODE_IMG = 0x99;  //申请图片是传参
	/**
	 * Request codes matched in onActivityResult: this one for the map location picker, the next
	 * for the district picker.
	 */
	public static final int REQUEST_CODE_LOC = 0x199;
	public static final int REQUEST_CODE_DISTRICT = 0x915;
	public static final String LOCATION_CUT_IMG = "location_map_img";

	/**
	 * Picker dialogs built lazily on the first tap and then reused, each refilled with the
	 * presenter's current list before it is shown.
	 */
	private SelectorDialog streetDialog,operateDialog,communityDialog,setDemoDialog;
	private String stepCode;
	private LinearLayout ll_store_baseinfo_logo;
	private String storeAreaName;  //配置信息中拿到的区域名称
	/**
	 * Area code and level come from storeConfigure.xml. They decide whether the district picker is
	 * limited to one area and whether the district field locks after a record loads.
	 */
	private String storeAreaCode;
	private String storeAreaLevel;
	/**
	 * Launch flag: 1 makes the operate type selectable and required, and any other value fixes it
	 * to the name passed in.
	 */
	private int isOneLevel;

	/**
	 * Order matters: initView must fill the view fields before getIntentData writes titles and
	 * texts into them, and initListener runs last on the same views. The soft keyboard stays
	 * hidden on entry.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_entity_store_baseinfo);
		mPresenter = new StoreBaseInfoPresenter(this,this);
		initView();
		getIntentData();
		initListener();

	}

	//获取字段信息
	private void getIntentData() {
		// Reads the launch extras, pushes ids to the presenter, starts the area, operate type and
		// existing record requests, and decides which fields can be edited.
		Intent intent = getIntent();
		if (intent != null) {
			// getExtras() must be non-null here, because getInt is called on it directly; a
			// missing storeType reads as 0.
			int storeType = getIntent().getExtras().getInt("storeType");
			String storeId = intent.getStringExtra("storeId");
			isOneLevel = intent.getIntExtra("isOneLevel", 0);
			String moduleId = intent.getStringExtra("moduleId");
			String levelName = intent.getStringExtra("name");
			String levelId = intent.getStringExtra("levelId");
			String cooperlayOutId = intent.getStringExtra("cooperlayOutId");
			String moduleName = intent.getStringExtra("moduleName");
			stepCode = intent.getStringExtra("stepCode");
			int isForbid = intent.getIntExtra("isForbid",-1);
			if (TextUtils.isEmpty(moduleName)) {
				tv_title.setText("填写门店信息");
			} else {
				tv_title.setText(moduleName);
			}


			// The presenter gets these ids before any request below is started.
			mPresenter.setModuleId(moduleId);
			mPresenter.setLevelId(levelId);
			mPresenter.setCooperlayOutId(cooperlayOutId);

			// All three values come from the same assets file and are passed, with the district
			// TextView, to requestAreaData.
			storeAreaName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");//获取从这里读取区域的名字
			storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");//获取区域的等级
			storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");//获取区域编码
			mPresenter.requestAreaData(storeAreaName,storeAreaLevel,storeAreaCode,store_district_name);

			// For any value other than 1, the operate type is fixed to the passed name and the
			// field ignores taps. For 1, the list is fetched so that setOpreateType can offer it.
			if(isOneLevel !=1){
				store_business_type.setText(levelName);
				store_business_type.setEnabled(false);  //将经营类型固定
			}

			if(isOneLevel ==1){  //如果为一级审核则获取经营类型
				mPresenter.getOperateType();
			}
			// A non-empty storeId means an existing store is being edited: initData shows the
			// loading indicator and fetches the record, and the form stays hidden until successed
			// makes it visible. Without an id the empty form is shown.
			if (!TextUtils.isEmpty(storeId)) {
				mPresenter.setStoreType(storeType);
				mPresenter.setStoreId(storeId);

				initData();
			} else {
				setViewVisible();
			}


			// An isForbid of 1 makes the screen read-only; the value defaults to -1 when the extra
			// is missing.
			if (isForbid == 1) {
				forbidAllView();
			}

			//隐藏掉logo选取
			ll_store_baseinfo_logo.setVisibility(View.GONE);  //隐藏logo图片
			//判断行业类型是否隐藏,根据行业展示是否要展示示范街
			if(CheckBusinessType.isHaveType(mPresenter.getLevelId())){
				store_demonstration_name_ll.setVisibility(View.GONE);
			}else{
				store_demonstration_name_ll.setVisibility(View.VISIBLE);
			}

			//示范街也隐藏了
			store_demonstration_name_ll.setVisibility(View.GONE);
		}

	}

	/**
	 * Reveals the scroll form and the save bar together; called for a new store and after an
	 * existing record loads.
	 */
	private void setViewVisible() {
		store_baseinfo_sv.setVisibility(View.VISIBLE);
		store_save_btn_ll.setVisibility(View.VISIBLE);
	}

	/**
	 * Disables the listed inputs and the save button so that a forbidden record can be viewed but
	 * not edited or submitted.
	 */
	private void forbidAllView() {
		store_baseinfo_img.setEnabled(false);
		store_baseinfo_logo_img.setEnabled(false);
		store_baseinfo_name.setEnabled(false);
		store_baseinfo_tel.setEnabled(false);
		store_district_name.setEnabled(false);
		store_street_name.setEnabled(false);
		store_demonstration_name.setEnabled(false);
		store_business_type.setEnabled(false);
		store_baseinfo_location.setEnabled(false);
		store_baseinfo_des.setEnabled(false);
		store_save_btn.setEnabled(false);
		store_baseinfo_location_real.setEnabled(false);
	}

	/**
	 * Binds every view field; it must run before any method that touches them.
	 */
	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		store_baseinfo_img = (ImageView) findViewById(R.id.store_baseinfo_img);
		store_baseinfo_logo_img = (ImageView) findViewById(R.id.store_baseinfo_logo_img);
		store_baseinfo_name = (EditText) findViewById(R.id.store_baseinfo_name);
		store_baseinfo_tel = (EditText) findViewById(R.id.store_baseinfo_tel);
		store_baseinfo_location_real = (EditText) findViewById(R.id.store_baseinfo_location_real);
		store_baseinfo_address = (TextView) findViewById(R.id.store_baseinfo_address);
		store_baseinfo_location = (TextView) findViewById(R.id.store_baseinfo_location);
		store_baseinfo_des = (EditText) findViewById(R.id.store_baseinfo_des);

		store_baseinfo_name_tv = (TextView) findViewById(R.id.store_baseinfo_name_tv);
		store_baseinfo_tel_tv = (TextView) findViewById(R.id.store_baseinfo_tel_tv);
		store_baseinfo_address_tv = (TextView) findViewById(R.id.store_baseinfo_address_tv);
		store_baseinfo_img_tv = (TextView) findViewById(R.id.store_baseinfo_img_tv);
		store_baseinfo_logo_img_tv = (TextView) findViewById(R.id.store_baseinfo_logo_img_tv);
		store_baseinfo_location_real_tv = (TextView) findViewById(R.id.store_baseinfo_location_real_tv);
		store_baseinfo_des_tv = (TextView) findViewById(R.id.store_baseinfo_des_tv);
		store_save_btn = (TextView) findViewById(R.id.tv_save);
		store_baseinfo_sv = (ScrollView) findViewById(R.id.store_baseinfo_sv);
		store_save_btn_ll = findViewById(R.id.store_save_btn_ll);
		sv_state = (StoreStateView) findViewById(R.id.sv_state);
		store_business_type = (TextView) findViewById(R.id.store_business_type);
		store_district_name = (TextView) findViewById(R.id.store_district_name);
		store_street_name = (TextView) findViewById(R.id.store_street_name);
		store_district_name_tv = (TextView) findViewById(R.id.store_district_name_tv);
		store_street_name_tv = (TextView) findViewById(R.id.store_street_name_tv);
		business_type = (TextView) findViewById(R.id.business_type);
		store_baseinfo_contact_tv = (TextView) findViewById(R.id.store_baseinfo_contact_tv);
		store_baseinfo_contact_et = (EditText) findViewById(R.id.store_baseinfo_contact_et);
		store_baseinfo_tel_order_tv = (TextView) findViewById(R.id.store_baseinfo_tel_order_tv);
		store_baseinfo_order_tel_et = (EditText) findViewById(R.id.store_baseinfo_order_tel_et);
		store_baseinfo_community_tv = (TextView) findViewById(R.id.store_baseinfo_community_tv);
		store_demonstration_name = (TextView) findViewById(R.id.store_demonstration_name);
		store_demonstration_name_ll = (LinearLayout) findViewById(R.id.store_demonstration_name_ll);
		ll_store_baseinfo_logo = (LinearLayout) findViewById(R.id.ll_store_baseinfo_logo);
		// Bound to the same view id as store_demonstration_name, so both fields refer to one
		// TextView.
		tv_demonstration_name = (TextView) findViewById(R.id.store_demonstration_name);
	}

	/**
	 * Registers the click targets and watches the window layout, so the save bar is hidden while
	 * the soft keyboard is up.
	 */
	private void initListener() {
		sv_state.setOnStateViewRefresh(this);
		iv_return.setOnClickListener(this);
		store_save_btn.setOnClickListener(this);
		store_baseinfo_location.setOnClickListener(this);
		store_baseinfo_img.setOnClickListener(this);
		store_baseinfo_logo_img.setOnClickListener(this);
		store_business_type.setOnClickListener(this);
		store_district_name.setOnClickListener(this);
		store_street_name.setOnClickListener(this);
		store_demonstration_name.setOnClickListener(this);
		store_baseinfo_community_tv.setOnClickListener(this);
		this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override public void onGlobalLayout() {
				// 获取当前根视图在屏幕上显示的大小
				Rect r = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				// Worked example: a root height of 1920 px with the visible frame ending at 1100
				// gives a difference of 820. That is above 1920 / 3 = 640, so the keyboard counts
				// as showing. A frame ending at 1900 gives 20, so the keyboard counts as hidden.
				int screenHeight = getWindow().getDecorView().getRootView().getHeight();
				int heightDifference = screenHeight - r.bottom;
				boolean isKeyboardShowing = heightDifference > screenHeight / 3;
				// 软键盘状态发生变化
				if (isKeyboardShowing) {
					store_save_btn_ll.setVisibility(View.GONE);
				} else {
					// The bar reappears 100 ms after the keyboard closes, posted through a Handler
					// created on the main thread. Each layout pass while the keyboard is hidden
					// queues another post.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override public void run() {
							runOnUiThread(new Runnable() {
								@Override public void run() {
									store_save_btn_ll.setVisibility(View.VISIBLE);
								}
							});
						}
					}, 100);
				}
			}

		});
	}

	/**
	 * Fills the form from the older record format. A null response, a failed flag or missing base
	 * info all show the no-data state, with the server message or, when there is none, a fixed
	 * text.
	 */
	@Override public void successed(ResBusniessBaseInfo obj) {
		dismissLoading();
		if (obj == null || !obj.isIsSuccess() || obj.getBaseInfo() == null) {
			sv_state.setNoDataShow();
			if(obj == null || TextUtils.isEmpty(obj.getMessage())){
				BaseToastV.getInstance(this).showToastShort("获取商家基本信息失败");
			}else{
				BaseToastV.getInstance(this).showToastShort(obj.getMessage());
			}
		} else {
			setViewVisible();
			StoreBaseInfoRes baseInfo = obj.getBaseInfo();
			// 图片logo
			String logoUrl = baseInfo.getImage();
			if (!TextUtils.isEmpty(logoUrl)) {
				setBaseInfoImage(logoUrl);
			}

			String storeLogoUrl = baseInfo.getStoreLogo();   //图片logo设置
			if (!TextUtils.isEmpty(storeLogoUrl)) {
				mPresenter.setStoreLogoUrl(storeLogoUrl);
				setBaseInfoLogoImage(storeLogoUrl);
			}

			//设置街道
			mPresenter.setLocationId(baseInfo.getLocationId());
			mPresenter.setLocationName(baseInfo.getLocationName());
			if(!TextUtils.isEmpty(baseInfo.getLocationId())){  //获取到街道
				mPresenter.getCommunityData();//直接获取社区,并且直接去获取示范街的数据
				mPresenter.getDemoList();
			}

			// A district code restores the street list, so the street picker has data without the
			// district being chosen again.
			if(!TextUtils.isEmpty(baseInfo.getDistrictCode())){  //获取区获取街道
				mPresenter.setDistrictCode(baseInfo.getDistrictCode());
				mPresenter.getStreetInfo(true);
			}
			//设置社区,编码信息设置
			mPresenter.setCommunityName(baseInfo.getCommunityName());
			mPresenter.setCommunityCode(baseInfo.getCommunityId());
			//设置示范街
			mPresenter.setDemoId(baseInfo.getDemoId());
			mPresenter.setDemoName(baseInfo.getDemoName());

			// Name, phones, community, description and operate type are filled first, then the
			// address and coordinates. The district text is written last, from the province, city
			// and district names.
			setBaseInfoNameAddress(baseInfo);
			setBaseInfoLocationData(baseInfo);

			setDistrictName(baseInfo.getProvince(),baseInfo.getCity(),baseInfo.getDistrict());
			store_street_name.setText(baseInfo.getLocationName());
		}
	}

	/**
	 * Same flow for the newer record format, which carries no store logo or demo fields, so only
	 * the community list is requested for the street.
	 */
	@Override public void successed(ResBusniessBaseInfoNew obj) {
		dismissLoading();
		if (obj == null || !obj.isSuccess() || obj.getData() == null) {
			sv_state.setNoDataShow();
			if(obj == null || TextUtils.isEmpty(obj.getMessage())){
				BaseToastV.getInstance(this).showToastShort("获取商家基本信息失败");
			}else{
				BaseToastV.getInstance(this).showToastShort(obj.getMessage());
			}
		} else {
			setViewVisible();
			BusinessBaseNewInfo baseInfo = obj.getData();
			// 图片logo
			String logoUrl = baseInfo.getImgUrl();
			if (!TextUtils.isEmpty(logoUrl)) {
				setBaseInfoImage(logoUrl);
			}

			//设置街道
			mPresenter.setLocationId(baseInfo.getLocationId());
			mPresenter.setLocationName(baseInfo.getLocationName());
			if(!TextUtils.isEmpty(baseInfo.getLocationId())){  //获取到街道
				mPresenter.getCommunityData();//直接获取社区
			}

			if(!TextUtils.isEmpty(baseInfo.getDistrictCode())){  //获取区获取街道
				mPresenter.setDistrictCode(baseInfo.getDistrictCode());
				mPresenter.getStreetInfo(true);
			}
			//设置社区,编码信息设置
			mPresenter.setCommunityName(baseInfo.getCommunityName());
			mPresenter.setCommunityCode(baseInfo.getCommunityId());

			setBaseInfoNameAddress(baseInfo);
			setBaseInfoLocationData(baseInfo);

			setDistrictName(baseInfo.getProvinceName(),baseInfo.getCityName(),baseInfo.getDistrictName());
			store_street_name.setText(baseInfo.getLocationName());
		}
	}

	/**
	 * Load failure: the state view offers a retry, which lands in refreshData.
	 */
	@Override public void failed(String msg, boolean isNoNetWork) {
		dismissLoading();
		if (isNoNetWork) sv_state.setNoNetWorkShow();
		else sv_state.setNoDataShow();
	}

	/**
	 * On success, the returned id replaces the presenter's id and finish returns it; the toast
	 * with the fixed success text is shown after finish is called. On failure, the server message
	 * is shown and the form stays open.
	 */
	@Override public void submitSuccessed(ResApplyCommentDto data) {
		dismissLoading();
		String messge = "保存成功";
		if (data.isIsSuccess()) {
			IsSubmitSuccess = true;
			mPresenter.setStoreId(data.getStoreId());
			finish();
		} else {
			messge = data.getMessage();
		}
		BaseToastV.getInstance(this).showToastShort(messge);
	}

	/**
	 * Submit errors only show the message; the form keeps its content for another try.
	 */
	@Override public void submitFailed(String msg, boolean isNoNetWork) {
		dismissLoading();
		BaseToastV.getInstance(this).showToastShort(msg);
	}

	/**
	 * Routes taps by view id. Views disabled by forbidAllView or by the operate type lock produce
	 * no clicks.
	 */
	@Override public void onClick(View v) {
		if (R.id.iv_return == v.getId()) {
			finish();
		} else if (R.id.tv_save == v.getId()) {
			submitBusinessBaseInfo();
		} else if (R.id.store_baseinfo_location == v.getId()) {//选择地址
			goToLocation();
		} else if (R.id.store_baseinfo_img == v.getId()) {//上传图片
			showImageDialog();
		}else if(R.id.store_baseinfo_logo_img == v.getId()){//selectStoreLogo
			showImageLogoDialog();
		}else if(R.id.store_business_type == v.getId()){  //选择经营类型
			setOpreateType();
		}else if(R.id.store_district_name == v.getId()){   //选择地区
			// With no area configured, or with the literal code 000000, the district picker opens
			// unrestricted. With both level and code set, it is limited by a string of the form
			// level-code: level 3 and code 123456 give 3-123456. The last branch covers a code
			// without a level.
			if(TextUtils.isEmpty(storeAreaCode) || "000000".equals(storeAreaCode)){//如果当前没有配置，就去选择
				SelectDistrictActivity.startActivityForResult(StoreBaseInfoActivity.this);
			}else if(!TextUtils.isEmpty(storeAreaLevel) && !TextUtils.isEmpty(storeAreaCode)){
				SelectDistrictActivity.startActivityForResult(StoreBaseInfoActivity.this,storeAreaLevel + "-" + storeAreaCode);
			}else{
				SelectDistrictActivity.startActivityForResult(StoreBaseInfoActivity.this);
			}

		}else if(R.id.store_street_name == v.getId()){//选择街道
			showTitleDialog();  //展示集合数据
		}else if(R.id.store_demonstration_name == v.getId()){  //选择示范街
			setDemo();
		}else if(R.id.store_baseinfo_community_tv == v.getId()){
			setCommunity();  //选择社区
		}

	}

	//选择经纬度以及地址
	public void goToLocation() {
		// Needs a network connection; without one, only a toast is shown.
		if(!NetStatus.hasNet(this)){
			BaseToastV.getInstance(this).showToastShort(this.getString(R.string.errcode_network_unavailable));
			return;
		}
		// The district text is passed to narrow the address search, or null when no district is
		// chosen. If the area module provides no implementation, the tap does nothing.
		String areaStore = store_district_name.getText().toString(); //要根据区域来返回，得到的是区域的名称
		IStartChangeAreaInterface impl = (IStartChangeAreaInterface) ImplerControl
				.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
		if (impl != null) {
			if(TextUtils.isEmpty(areaStore)){
				impl.startSelectAddressActivity(this, mPresenter.getBaseInfo(),null,false);
			}else{
				impl.startSelectAddressActivity(this, mPresenter.getBaseInfo(), areaStore,false);
			}

		}

	}

	/**
	 * Resets every field label to gray before validation, so only the labels that fail this round
	 * turn red.
	 */
	private void setTvState() {
		int color = getResources().getColor(R.color.base_gray);
		business_type.setTextColor(color);
		store_baseinfo_img_tv.setTextColor(color);
		store_baseinfo_logo_img_tv.setTextColor(color);  //图片logo
		store_baseinfo_name_tv.setTextColor(color);
		store_baseinfo_tel_tv.setTextColor(color);
		store_baseinfo_address_tv.setTextColor(color);
		store_baseinfo_location_real_tv.setTextColor(color);
		store_baseinfo_des_tv.setTextColor(color);
		store_district_name_tv.setTextColor(color);
		store_street_name_tv.setTextColor(color);
		store_baseinfo_contact_tv.setTextColor(color);
		store_baseinfo_tel_order_tv.setTextColor(color);
	}

	/**
	 * Marks a label as failing by giving it the error red color.
	 */
	private void setErrorState(TextView tv) {
		tv.setTextColor(getResources().getColor(R.color.color_FF3B2F));
	}


	//提交进件信息
	private void submitBusinessBaseInfo() {
		// Each failed check marks its label red and overwrites message, so every failing label is
		// colored but only the last failure's text is toasted. Example: an invalid phone sets the
		// phone-specific text, but an empty description later replaces it with the generic one.
		// Values that pass are pushed to the presenter as they are checked.
		setTvState();
		String message = "";
		//检验数据真实有效性
		if (TextUtils.isEmpty(mPresenter.getLogoUrl())) {
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_img_tv);
		}

		// Operate type is required only when it is selectable.
		if(isOneLevel == 1 && TextUtils.isEmpty(store_business_type.getText().toString().trim())){
			message = getString(R.string.entity_no_attr_error);
			setErrorState(business_type);
		}

		String baseinfo_name = store_baseinfo_name.getText().toString().trim();
		if (TextUtils.isEmpty(baseinfo_name)) {
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_name_tv);
		} else {
			mPresenter.setStoreName(baseinfo_name);
		}

		String baseinfo_contact = store_baseinfo_contact_et.getText().toString().trim();  //联系人
		if(TextUtils.isEmpty(baseinfo_contact)){
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_contact_tv);
		}else{
			mPresenter.setBaseInfoContact(baseinfo_contact);
		}

		String baseinfo_tel = store_baseinfo_tel.getText().toString().trim();  //输入手机号
		if (TextUtils.isEmpty(baseinfo_tel)) {
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_tel_tv);
		} else {
			// The phone is stored before checkTel, so the presenter validates the value just
			// typed.
			mPresenter.setTel(baseinfo_tel);
			if (!mPresenter.checkTel()) {
				message = "请填写正确的电话";
				setErrorState(store_baseinfo_tel_tv);
			}
		}

		String order_tel = store_baseinfo_order_tel_et.getText().toString().trim();  //订餐电话,非必填
		// An empty order phone clears the stored one; a non-empty one must pass checkOrderTel.
		if(TextUtils.isEmpty(order_tel)){
			mPresenter.setOrderTel("");
		}else{
			mPresenter.setOrderTel(order_tel);
			if (!mPresenter.checkOrderTel()) {
				message = "请填写正确的订餐电话";
				setErrorState(store_baseinfo_tel_order_tv);
			}
		}

		// District and street are checked only by their displayed text; their codes were stored
		// when they were picked.
		if (TextUtils.isEmpty(store_district_name.getText().toString().trim())) {  //检验区域是否存在
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_district_name_tv);
		}

		if (TextUtils.isEmpty(store_street_name.getText().toString().trim())) {  //检验街道是否存在
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_street_name_tv);
		}

		String baseinfo_add_real = store_baseinfo_location_real.getText().toString().trim();
		if (TextUtils.isEmpty(baseinfo_add_real)) {
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_location_real_tv);
		} else {
			mPresenter.setLocationAddress(baseinfo_add_real);  //输入实际地址
		}

		// This view is filled only by setBaseInfoLocationData, so an empty value means no map
		// location has been set.
		String baseinfo_add = store_baseinfo_address.getText().toString().trim();  //地址
		if (TextUtils.isEmpty(baseinfo_add)) {
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_address_tv);
		}

		String baseinfo_des = store_baseinfo_des.getText().toString().trim();
		if (TextUtils.isEmpty(baseinfo_des)) {
			message = getString(R.string.entity_no_attr_error);
			setErrorState(store_baseinfo_des_tv);
		} else {
			// Stores the untrimmed text, while the check above used the trimmed one.
			mPresenter.setBusDes(store_baseinfo_des.getText().toString());
		}

		// The submit request is sent only when no check failed.
		if (!TextUtils.isEmpty(message)) {
			BaseToastV.getInstance(this).showToastShort(message);
		} else {

			// The demo name is synced only for business types where CheckBusinessType.isHaveType
			// is false; an empty name also replaces the demo id with the fixed id string.
			if(!CheckBusinessType.isHaveType(mPresenter.getLevelId())){  //不隐藏就去判断是否选择了示范街
				if(!TextUtils.isEmpty(store_demonstration_name.getText().toString())){
					mPresenter.setDemoName(store_demonstration_name.getText().toString());
				}else{
					mPresenter.setDemoName("");
					mPresenter.setDemoId("00000000-0000-0000-0000-000000000000");

				}
			}

			// An empty community clears the name and replaces any earlier community code with the
			// fixed id string, so a code from a previous street is not sent.
			if(!TextUtils.isEmpty(store_baseinfo_community_tv.getText().toString())){
				mPresenter.setCommunityName(store_baseinfo_community_tv.getText().toString());
			}else{
				mPresenter.setCommunityName("");
				mPresenter.setCommunityCode("00000000-0000-0000-0000-000000000000");
			}

			// The loading indicator stays up until submitSuccessed or submitFailed.
			showLoading();
			mPresenter.submitBusinessBaseInfo();
		}
	}

	/**
	 * Opens the album module for one photo, which is uploaded automatically and can be zoomed.
	 * Only the first selected photo counts; a failed upload shows a toast and keeps the previous
	 * image.
	 */
	private void showImageDialog() {
		IStartAlbumsInterface albumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance()
				.getImpl("jhalbums", "IStartAlbumsInterface", null);
		if (albumsInterface != null) {
			AlbumsAttrs attrs = new AlbumsAttrs();
			attrs.isSingleChoose = true;
			attrs.max_choose_count = 1;
			attrs.isAutoUpload = true;
			attrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
			attrs.isPhotoZoom = true;
			albumsInterface.showAlbumsDialog(this, attrs, new IOnChoosePhotoFinishedListener() {
				@Override public void choosePhotoFinished(AlbumsAttrs attrs) {
					List<PhotoModel> photos = attrs.selectedPhoto;
					if (photos != null && photos.size() > 0) {
						PhotoModel photoModel = photos.get(0);
						if (photoModel.isUploadSuccessed()) {
							String webPath = photoModel.getWebPath();
							// The uploaded web path, not the local file, is stored for submit and
							// loaded as the preview.
							mPresenter.setLogoUrl(webPath);
							setBaseInfoImage(webPath);
						} else {
							BaseToastV.getInstance(StoreBaseInfoActivity.this)
									.showToastShort(StoreBaseInfoActivity.this.getString(R.string.entity_toast_upload_store_base_info_pic_failed));
						}
					}
				}

				@Override public void choosePhotoCanceled() {

				}

				@Override public void cantTakePhoto(String reason) {
				}
			});
		}
	}

	//编辑logo弹框
	private void showImageLogoDialog(){
		// Same picker for the store logo, with all dialog types and a requested 201 by 200 capture
		// size. The web path is kept for submit, while the preview loads the local file.
		IStartAlbumsInterface albumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance()
				.getImpl("jhalbums", "IStartAlbumsInterface", null);
		if (albumsInterface != null) {
			AlbumsAttrs attrs = new AlbumsAttrs();
			attrs.isSingleChoose = true;
			attrs.max_choose_count = 1;
			attrs.isAutoUpload = true;
			attrs.dialogType = AlbumsContants.AlbumsDialogType.All;
			attrs.isPhotoZoom = true;
			attrs.takePhotoHeight=200;
			attrs.takePhotoWidth=201;
			albumsInterface.showAlbumsDialog(this, attrs, new IOnChoosePhotoFinishedListener() {
				@Override public void choosePhotoFinished(AlbumsAttrs attrs) {
					List<PhotoModel> photos = attrs.selectedPhoto;
					if (photos != null && photos.size() > 0) {
						PhotoModel photoModel = photos.get(0);
						if (photoModel.isUploadSuccessed()) {
							String webPath = photoModel.getWebPath();
							mPresenter.setStoreLogoUrl(webPath);
							setBaseInfoLogoImage(photoModel.getLocalPath());   //预览使用本地图片
						} else {
							BaseToastV.getInstance(StoreBaseInfoActivity.this)
									.showToastShort(StoreBaseInfoActivity.this.getString(R.string.entity_toast_upload_store_base_info_pic_failed));
						}
					}
				}

				@Override public void choosePhotoCanceled() {

				}

				@Override public void cantTakePhoto(String reason) {
				}
			});
		}
	}

	/**
	 * The street dialog is built here only once a street list exists. Otherwise the else branch
	 * builds one without data and keeps it, so the next tap reaches the show branch and loads
	 * whatever list the presenter holds then.
	 */
	private void showTitleDialog() {
		if (streetDialog == null && mPresenter.getStreetDatas() != null && mPresenter.getStreetDatas().size() > 0) {
			streetDialog = new SelectorDialog(StoreBaseInfoActivity.this);
			streetDialog.setTitle("街道/镇");
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			streetDialog.setDisplayWidth(point.x);
			streetDialog.setCls(1);
			streetDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
				@Override public void onCanceled() {
					streetDialog.dismiss();
				}

				@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
					streetDialog.dismiss();
					// Picking a street clears the community and demo, stores the new location id
					// and name, and requests the communities and the demo list for it.
					if (currentFrist != null) {
						store_street_name.setText(currentFrist.getName());
						store_baseinfo_community_tv.setText("");  //切换街道后清空社区和示范街
						store_demonstration_name.setText("");
						mPresenter.setLocationId(currentFrist.getCode());
						mPresenter.setLocationName(currentFrist.getName());
						mPresenter.getCommunityData();// 根据街道获取社区数据
						mPresenter.getDemoList();
					}
				}
			});
		}
		if (streetDialog != null) {
			// A fixed default selection name, replaced by the first street's name when the list is
			// non-empty.
			String name = "食药所";
			if (mPresenter.getStreetDatas() != null && mPresenter.getStreetDatas().size() > 0) {
				name = mPresenter.getStreetDatas().get(0).getName();
			}
			streetDialog.setFristWheelData(mPresenter.getStreetDatas(), name);
			streetDialog.show();
		} else {
			streetDialog = new SelectorDialog(StoreBaseInfoActivity.this);
			streetDialog.setTitle("街道/镇");
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			streetDialog.setDisplayWidth(point.x);
			streetDialog.setCls(1);
			streetDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
				@Override public void onCanceled() {
					streetDialog.dismiss();
				}

				@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
					streetDialog.dismiss();
					if (currentFrist != null) {
						store_street_name.setText(currentFrist.getName());
						store_baseinfo_community_tv.setText("");  //切换街道后清空社区和示范街
						store_demonstration_name.setText("");
						mPresenter.setLocationId(currentFrist.getCode());
						mPresenter.setLocationName(currentFrist.getName());
						mPresenter.getCommunityData();// 根据街道获取社区数据
						mPresenter.getDemoList();
					}
				}
			});
			streetDialog.show();
		}
	}

	//设置经营类型
	private void setOpreateType(){
		// Same lazy pattern as the street dialog: it is built with wheel data only once the
		// operate type list is non-empty.
		if (operateDialog == null && mPresenter.getOperateTypeList() != null && mPresenter.getOperateTypeList().size() > 0) {
			operateDialog = newOperateDialog();
		}
		if (operateDialog != null) {
			String name = "";
			// The first entry becomes the initial wheel selection; an empty list leaves it blank.
			if (mPresenter.getOperateTypeList() != null && mPresenter.getOperateTypeList().size() > 0) {
				name = mPresenter.getOperateTypeList().get(0).getName();
			}

			operateDialog.setFristWheelData(mPresenter.getOperateTypeList(),name);
			operateDialog.show();
		} else {
			// No operate types yet: an empty dialog is built, kept and shown without wheel data.
			operateDialog = newOperateDialog();
			operateDialog.show();
		}
	}

	// Builds the operate type dialog without wheel data. Its listeners dismiss operateDialog, the
	// field the result is stored in.
	private SelectorDialog newOperateDialog() {
		SelectorDialog dialog = new SelectorDialog(StoreBaseInfoActivity.this);
		dialog.setTitle("经营类型");
		Point point = new Point();
		getWindowManager().getDefaultDisplay().getSize(point);
		dialog.setDisplayWidth(point.x);
		dialog.setCls(1);
		dialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
			@Override public void onCanceled() {
				operateDialog.dismiss();
			}

			// Confirming stores the chosen code as the level id, which submit and
			// CheckBusinessType read.
			@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
				operateDialog.dismiss();
				if (currentFrist != null) {
					store_business_type.setText(currentFrist.getName());
					mPresenter.setLevelId(currentFrist.getCode());
				}
			}
		});
		return dialog;
	}

	//选择社区
	@SuppressLint("NewApi") private void setCommunity(){
		// The community picker follows the street dialog's lazy pattern; its list comes from
		// getCommunityData, which is requested once a street is set.
		if (communityDialog == null && mPresenter.getCommunityTypeList() != null && mPresenter.getCommunityTypeList().size() > 0) {
			communityDialog = new SelectorDialog(StoreBaseInfoActivity.this);
			communityDialog.setTitle("社区");
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			communityDialog.setDisplayWidth(point.x);
			communityDialog.setCls(1);
			communityDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
				@Override public void onCanceled() {
					communityDialog.dismiss();
				}

				@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
					communityDialog.dismiss();
					// The chosen code is what submit sends, unless the community text is emptied
					// later.
					if (currentFrist != null) {
						store_baseinfo_community_tv.setText(currentFrist.getName());
						mPresenter.setCommunityCode(currentFrist.getCode());
					}
				}
			});
		}
		if (communityDialog != null) {
			String name = "";
			if (mPresenter.getCommunityTypeList() != null && mPresenter.getCommunityTypeList().size() > 0) {
				name = mPresenter.getCommunityTypeList().get(0).getName();
			}

			communityDialog.setFristWheelData(mPresenter.getCommunityTypeList(),name);
			communityDialog.show();
		} else {
			communityDialog = new SelectorDialog(StoreBaseInfoActivity.this);
			communityDialog.setTitle("社区");
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			communityDialog.setDisplayWidth(point.x);
			communityDialog.setCls(1);
			communityDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
				@Override public void onCanceled() {
					communityDialog.dismiss();
				}

				@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
					communityDialog.dismiss();
					if (currentFrist != null) {
						store_baseinfo_community_tv.setText(currentFrist.getName());
						mPresenter.setCommunityCode(currentFrist.getCode());
					}
				}
			});
			communityDialog.show();
		}
	}

	//选择示范街
	@SuppressLint("NewApi") private void setDemo(){
		// The demo picker follows the same lazy pattern, filled from the list getDemoList loads
		// after a street is set.
		if (setDemoDialog == null && mPresenter.getDemoDatas() != null && mPresenter.getDemoDatas().size() > 0) {
			setDemoDialog = new SelectorDialog(StoreBaseInfoActivity.this);
			setDemoDialog.setTitle("示范街");
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			setDemoDialog.setDisplayWidth(point.x);
			setDemoDialog.setCls(1);
			setDemoDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
				@Override public void onCanceled() {
					setDemoDialog.dismiss();
				}

				@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
					setDemoDialog.dismiss();
					if (currentFrist != null) {
						store_demonstration_name.setText(currentFrist.getName());
						mPresenter.setDemoId(currentFrist.getCode());
					}
				}
			});
		}
		if (setDemoDialog != null) {
			String name = "";
			if (mPresenter.getDemoDatas() != null && mPresenter.getDemoDatas().size() > 0) {
				name = mPresenter.getDemoDatas().get(0).getName();
			}

			setDemoDialog.setFristWheelData(mPresenter.getDemoDatas(),name);
			setDemoDialog.show();
		} else {
			setDemoDialog = new SelectorDialog(StoreBaseInfoActivity.this);
			setDemoDialog.setTitle("示范街");
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			setDemoDialog.setDisplayWidth(point.x);
			setDemoDialog.setCls(1);
			setDemoDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
				@Override public void onCanceled() {
					setDemoDialog.dismiss();
				}

				@Override public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
					setDemoDialog.dismiss();
					if (currentFrist != null) {
						store_demonstration_name.setText(currentFrist.getName());
						mPresenter.setDemoId(currentFrist.getId());
					}
				}
			});
			setDemoDialog.show();
		}
	}

	/**
	 * Both the return button and a successful submit end here. After a successful submit the
	 * caller gets RESULT_OK with store_id; otherwise it gets RESULT_CANCELED.
	 */
	@Override public void finish() {
		if (IsSubmitSuccess) {
			Intent intent = new Intent(this, StoreEnterStepActivity.class);
			intent.putExtra("store_id", mPresenter.getStoreId());
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_CANCELED);
		}
		super.finish();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled picker leaves the form unchanged.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case REQUEST_CODE_LOC:
					// The picked location fills the address fields and the presenter's
					// coordinates, then is checked against the chosen district.
					AreaSelectDto locRes = (AreaSelectDto) data.getSerializableExtra(LOCATION_INFO);
					setBaseInfoLocationData(locRes);
					break;
				case REQUEST_CODE_DISTRICT:
					// A new district invalidates the street, community and demo shown, so they are
					// cleared before the new name is written.
					if(null != data){
						store_street_name.setText("");
						store_baseinfo_community_tv.setText("");  //切换区后清空街道、社区和示范街
						store_demonstration_name.setText("");
						String district_code = data.getStringExtra("district_code");
						String district_name = data.getStringExtra("district_name");
						String city_name = data.getStringExtra("city_name");
						String province_name = data.getStringExtra("province_name");
						if(!TextUtils.isEmpty(district_name) ){
							// Names are joined without separators: province A, city B and district
							// C show as ABC.
							store_district_name.setText(province_name+city_name+district_name);
						}
						if(!TextUtils.isEmpty(district_code)){//通过区的code 拿到街道信息

							// The loading indicator is dismissed by getStreetInfoSuccess or
							// getStreetInfoFail.
							showLoading();
							mPresenter.setDistrictCode(district_code);
							mPresenter.getStreetInfo(true);  //获取后台进件数据
						}
					}
					break;
				// Nothing is done for this code.
				case REQUEST_CODE_IMG:

					break;
				default:
					break;
			}
		}
	}

	//验证区选择是否正确
	private void checkChoiceAreaCode(String checkName) {
		// Warns when the picked location's district name is not part of the displayed district
		// text. Example: with text ABC, district C passes and district D warns. If either value is
		// empty, no check is made and the colors are reset.
		String userChoice = store_district_name.getText().toString();
		if(!TextUtils.isEmpty(checkName) && !TextUtils.isEmpty(userChoice) && !userChoice.contains(checkName) ){  //区域选择名称不相同,检测不合理
			setLocationColor(true);
			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setMessage("您选择的位置可能不在行政区域范围内！")
					.setPositiveButton("去修改",
							(dialog, which) -> {
								dialog.dismiss();
								goToLocation();})
					.setNegativeButton("忽略",
							(dialog, which) ->{
								setLocationColor(false);
								dialog.dismiss();})
					.create();
			alertDialog.show();
		}else{
			setLocationColor(false);
		}
	}

	/**
	 * Switches the address label and value between the error red and their normal colors.
	 */
	private void setLocationColor(boolean isError){
		if(isError){
			store_baseinfo_address_tv.setTextColor(ContextCompat.getColor(this, R.color.color_FF3B2F));//#FF3B2F
			store_baseinfo_address.setTextColor(ContextCompat.getColor(this, R.color.color_FF3B2F));
		}else{
			store_baseinfo_address_tv.setTextColor(ContextCompat.getColor(this, R.color.color_99A0B6));//#99A0B6
			store_baseinfo_address.setTextColor(ContextCompat.getColor(this, R.color.color_2F3856));//2F3856
		}
	}

	/**
	 * Loads a thumbnail sized 151 by 84 dp, converted to pixels, into the photo view with rounded
	 * corners of 4 and the upload placeholder on load or error. It then records the url on the
	 * presenter for submit.
	 */
	private void setBaseInfoImage(String logoUrl) {
		String image = DisplayUtils
				.getImageThumbnail(logoUrl, DisplayUtils.dip2px(this, 151), DisplayUtils.dip2px(this, 84));
		JHImageLoader.with(this).url(image).rectRoundCorner(4)
				.placeHolder(R.drawable.entity_img_upload_photo)
				.error(R.drawable.entity_img_upload_photo).into(store_baseinfo_img);
		mPresenter.setLogoUrl(logoUrl);
	}

	/**
	 * Same thumbnail for the logo view, but the url is not stored here; callers store it
	 * themselves.
	 */
	private void setBaseInfoLogoImage(String logoUrl) {
		String image = DisplayUtils
				.getImageThumbnail(logoUrl, DisplayUtils.dip2px(this, 151), DisplayUtils.dip2px(this, 84));
		JHImageLoader.with(this).url(image).rectRoundCorner(4)
				.placeHolder(R.drawable.entity_img_upload_photo)
				.error(R.drawable.entity_img_upload_photo).into(store_baseinfo_logo_img);
	}

	/**
	 * Copies the older record's fields into views, skipping empty ones so existing text stays. The
	 * presenter still receives the description, phone and name at the end, even when they are
	 * empty.
	 */
	private void setBaseInfoNameAddress(StoreBaseInfoRes obj) {
		// 店铺名称
		String storeName = obj.getName();
		if (!TextUtils.isEmpty(storeName)) {
			store_baseinfo_name.setText(storeName);
		}
		// 商家电话
		String storeTel = obj.getTelephone();
		if (!TextUtils.isEmpty(storeTel)) {
			store_baseinfo_tel.setText(storeTel);
		}
		// 联系人
		String linkName = obj.getLinkName();   //联系人也是必填项
		if (!TextUtils.isEmpty(linkName)) {
			store_baseinfo_contact_et.setText(linkName);
		}

		// 订餐电话
		String mealTel = obj.getMealTel();
		if (!TextUtils.isEmpty(mealTel)) {
			store_baseinfo_order_tel_et.setText(mealTel);
		}

		//设置社区
		String communityName = obj.getCommunityName();
		if (!TextUtils.isEmpty(communityName)) {
			store_baseinfo_community_tv.setText(communityName);
		}

		if(!TextUtils.isEmpty(obj.getCommunityId())){
			mPresenter.setCommunityCode(obj.getCommunityId());
		}

		// 示范街
		String demoName = obj.getDemoName();   //示范街是非必填项
		if (!TextUtils.isEmpty(demoName)) {
			store_demonstration_name.setText(demoName);
		}

		if(!TextUtils.isEmpty(obj.getDemoId())){  //设置ID
			mPresenter.setDemoId(obj.getDemoId());
		}

		// 经营描述
		String storDdes = obj.getStoreDescription();
		if (!TextUtils.isEmpty(storDdes)) {
			store_baseinfo_des.setText(storDdes);
		}

		// 经营类型
		String operateTypeName = obj.getOperateTypeName();
		try {
			// The operate type name is shown only when the record's isOneLevel is 0. Any exception
			// from this step is ignored, so the rest of the form still fills.
			if(obj.getIsOneLevel() == 0 ){
				if(!TextUtils.isEmpty(operateTypeName)){
					store_business_type.setText(operateTypeName);
				}
			}
		} catch (Exception e) {
		}

		// A stored operate type id replaces the level id passed at launch.
		if(!TextUtils.isEmpty(obj.getOperateTypeId())){
			mPresenter.setLevelId(obj.getOperateTypeId());
		}

		mPresenter.setBusDes(storDdes);
		mPresenter.setTel(storeTel);
		mPresenter.setStoreName(storeName);
	}

	/**
	 * 设置商户位置数据
	 *
	 * @param location
	 */
	private void setBaseInfoLocationData(StoreBaseInfoRes location) {
		// 地址
		String address = location.getAddress();   //位置选择地址是必填项  address  locationAddress
		if (!TextUtils.isEmpty(address)) {
			store_baseinfo_address.setText(address);
		}

		// The real address field is filled only when blank, preferring locationAddress and falling
		// back to address. Example: with a blank field, an empty locationAddress and address X,
		// the field gets X. Text the user already typed is left alone.
		String locationAddress = location.getLocationAddress();
		String baseinfo_add_real = store_baseinfo_location_real.getText().toString().trim();
		if (!TextUtils.isEmpty(locationAddress) && TextUtils.isEmpty(baseinfo_add_real)) {
			store_baseinfo_location_real.setText(locationAddress);
		}else if(TextUtils.isEmpty(baseinfo_add_real) && !TextUtils.isEmpty(address)){
			store_baseinfo_location_real.setText(address);
		}
		// The presenter receives both addresses, the region names and codes, and the coordinates,
		// even when they are empty.
		mPresenter.setAddress(address);
		mPresenter.setLocationAddress(locationAddress);
		// 城市
		mPresenter.setCity(location.getCity());
		mPresenter.setCityCode(location.getCityCode());
		// 区
		mPresenter.setDistrict(location.getDistrict());
		mPresenter.setDistrictCode(location.getDistrictCode());
		// 纬度
		mPresenter.setLatitude(location.getLatitude());
		// 经度
		mPresenter.setLongitude(location.getLongitude());
		// 省份
		mPresenter.setProvince(location.getProvince());
		mPresenter.setProvinceCode(location.getProvinceCode());
	}


	/**
	 * Newer record variant: company name, link phones and company phone fill the name, phone and
	 * order phone, and there is no demo field. The operate type field is locked and shows the name
	 * whenever one is given.
	 */
	private void setBaseInfoNameAddress(BusinessBaseNewInfo obj) {
		// 店铺名称
		String storeName = obj.getCompanyName();
		if (!TextUtils.isEmpty(storeName)) {
			store_baseinfo_name.setText(storeName);
		}
		// 商家电话
		String storeTel = obj.getLinkPhones();
		if (!TextUtils.isEmpty(storeTel)) {
			store_baseinfo_tel.setText(storeTel);
		}
		// 联系人
		String linkName = obj.getLinkName();   //联系人也是必填项
		if (!TextUtils.isEmpty(linkName)) {
			store_baseinfo_contact_et.setText(linkName);
		}

		// 订餐电话
		String mealTel = obj.getCompanyPhone();
		if (!TextUtils.isEmpty(mealTel)) {
			store_baseinfo_order_tel_et.setText(mealTel);
		}

		//设置社区
		String communityName = obj.getCommunityName();
		if (!TextUtils.isEmpty(communityName)) {
			store_baseinfo_community_tv.setText(communityName);
		}

		if(!TextUtils.isEmpty(obj.getCommunityId())){
			mPresenter.setCommunityCode(obj.getCommunityId());
		}


		// 经营描述
		String storDdes = obj.getIntroduce();
		if (!TextUtils.isEmpty(storDdes)) {
			store_baseinfo_des.setText(storDdes);
		}

		// 经营类型
		String operateTypeName = obj.getOperateTypeName();
		store_business_type.setEnabled(false);
		if(!TextUtils.isEmpty(operateTypeName)){
			store_business_type.setText(operateTypeName);
		}
		if(obj.getIsOneLevel() == 0 ){
			store_business_type.setEnabled(false);
			if(!TextUtils.isEmpty(operateTypeName)){
				store_business_type.setText(operateTypeName);
			}
		}

		if(!TextUtils.isEmpty(obj.getOperateTypeId())){
			mPresenter.setLevelId(obj.getOperateTypeId());
		}

		mPresenter.setBusDes(storDdes);
		mPresenter.setTel(storeTel);
		mPresenter.setStoreName(storeName);
	}

	/**
	 * 设置商户位置数据
	 *
	 * @param location
	 */
	private void setBaseInfoLocationData(BusinessBaseNewInfo location) {
		// 地址
		String address = location.getAddress();   //位置选择地址是必填项  address  locationAddress
		if (!TextUtils.isEmpty(address)) {
			store_baseinfo_address.setText(address);
		}

		String locationAddress = location.getLocationAddress();
		String baseinfo_add_real = store_baseinfo_location_real.getText().toString().trim();
		// Same blank-only fill rule as the older record variant.
		if (!TextUtils.isEmpty(locationAddress) && TextUtils.isEmpty(baseinfo_add_real)) {
			store_baseinfo_location_real.setText(locationAddress);
		}else if(TextUtils.isEmpty(baseinfo_add_real) && !TextUtils.isEmpty(address)){
			store_baseinfo_location_real.setText(address);
		}
		mPresenter.setAddress(address);
		mPresenter.setLocationAddress(locationAddress);
		// 城市

		mPresenter.setCity(location.getCityName());
		mPresenter.setCityCode(location.getCityCode());
		// 区
		mPresenter.setDistrict(location.getDistrictName());
		mPresenter.setDistrictCode(location.getDistrictCode());
		// 纬度
		mPresenter.setLatitude(location.getLatitude());
		// 经度
		mPresenter.setLongitude(location.getLongitude());
		// 省份
		mPresenter.setProvince(location.getProvinceName());
		mPresenter.setProvinceCode(location.getProvinceCode());

	}


	/**
	 * 设置商户位置数据
	 *
	 * @param location
	 */
	private void setBaseInfoLocationData(AreaSelectDto location) {
		// 地址
		String address = location.getAddress();   //位置选择地址是必填项  address  locationAddress
		if (!TextUtils.isEmpty(address)) {
			store_baseinfo_address.setText(address);
		}

		String locationAddress = location.getLocationAddress();
		String baseinfo_add_real = store_baseinfo_location_real.getText().toString().trim();
		if (!TextUtils.isEmpty(locationAddress) && TextUtils.isEmpty(baseinfo_add_real)) {
			store_baseinfo_location_real.setText(locationAddress);
		}else if(TextUtils.isEmpty(baseinfo_add_real) && !TextUtils.isEmpty(address)){
			store_baseinfo_location_real.setText(address);
		}
		mPresenter.setAddress(address);
		mPresenter.setLocationAddress(locationAddress);
		// 城市
		mPresenter.setCity(location.getCity());
		mPresenter.setCityCode(location.getCityCode());
		// 区
		mPresenter.setDistrict(location.getDistrict());
		mPresenter.setDistrictCode(location.getDistrictCode());
		// 纬度
		mPresenter.setLatitude(location.getLatitude());
		// 经度
		mPresenter.setLongitude(location.getLongitude());
		// 省份
		mPresenter.setProvince(location.getProvince());
		mPresenter.setProvinceCode(location.getProvinceCode());
		// Only a picker result is checked against the district; records loaded from the server are
		// not.
		checkChoiceAreaCode(location.getDistrict());
	}

	private void setDistrictName(String provinceName,String cityName,String districtName) {
		// Shows the joined names only when all three are present; with a configured area level of
		// 3, the field then locks.
		if(!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName)){
			store_district_name.setText(provinceName+cityName+districtName);
			if(!TextUtils.isEmpty(storeAreaLevel) && storeAreaLevel.equals("3")){
				store_district_name.setEnabled(false);  //区县不可以再点击
			}
		}

	}

	private void setDistrictName(String districtName) {
		// Shows a single name and locks the field whenever the name is non-empty.
		if(!TextUtils.isEmpty(districtName)){
				store_district_name.setText(districtName);
				store_district_name.setEnabled(false);  //区域不可以再点击了
		}
	}

	/**
	 * Starts this screen for a result under StoreEnterStepP.REQUEST_CODE_BASEINFO; context must be
	 * an Activity because of the cast. stepId is sent as moduleId, layoutId as cooperlayOutId and
	 * code as stepCode.
	 */
	public static void startActiviy(Context context, String code, String storeId,
			StoreType storageStatus, int isOneLevel, String name, String levelId, String stepId,
			String layoutId, String moduleName,int isForbid) {
		Intent intent = new Intent(context, StoreBaseInfoActivity.class);
		intent.putExtra("storeType", storageStatus.getState());
		intent.putExtra("storeId", storeId);
		intent.putExtra("moduleId", stepId);
		intent.putExtra("isOneLevel", isOneLevel);
		intent.putExtra("name", name);
		intent.putExtra("levelId", levelId);
		intent.putExtra("cooperlayOutId", layoutId);
		intent.putExtra("moduleName", moduleName);
		intent.putExtra("isForbid",isForbid);
		intent.putExtra("stepCode", code);

		((Activity) context).startActivityForResult(intent, StoreEnterStepP.REQUEST_CODE_BASEINFO);
	}

	/**
	 * Both retry paths of the state view reload the same record.
	 */
	@Override public void refreshForNoData() {
		refreshData();
	}

	@Override public void refreshForNoNetWork() {
		refreshData();
	}

	private void refreshData() {
		// Hides the no-data or no-network view before refetching, so only the loading indicator
		// shows.
		sv_state.hideAllView();
		initData();
	}

	private void initData() {
		// The loading indicator shown here is dismissed by successed or failed.
		showLoading();
		mPresenter.getBusinessBaseInfo();
	}

	/**
	 * Nothing to do here: setOpreateType reads the list from the presenter when the field is
	 * tapped.
	 */
	@Override public void getOperateTypeSuccess(StoreBaseInfoOprateRes data) {

	}

	@Override public void getOperateTypeFail(String msg, boolean isNoNetWork) {
		// Shows the message; the operate type dialog then opens without wheel data.
		BaseToastV.getInstance(this).showToastShort(msg);
	}

	/**
	 * The street, community and demo success callbacks only close the loading indicator; their
	 * lists are read from the presenter when the pickers open.
	 */
	@Override public void getStreetInfoSuccess() {
		dismissLoading();
	}

	@Override public void getStreetInfoFail(String errMsg, boolean isNoNetWork) {
		dismissLoading();
		BaseToastV.getInstance(this).showToastShort(errMsg);
	}

	@Override public void getCommunitySuccess(GetCommunityByLocationIdRes res) {
		dismissLoading();
	}

	@Override public void getCommunityFail(String errMsg, boolean isNoNetWork) {
		// Shows a fixed text instead of errMsg, then closes the loading indicator.
		BaseToastV.getInstance(this).showToastShort("获取社区信息失败");
		dismissLoading();
	}

	@Override public void getDemoSuccess(GetDemoListDto res) {
		dismissLoading();
	}

	@Override public void getDemoFail(String errMsg, boolean isNoNetWork) {
		// Shows a fixed text instead of errMsg, as the community failure does.
		BaseToastV.getInstance(this).showToastShort("获取示范街信息失败");
		dismissLoading();
	}

}
