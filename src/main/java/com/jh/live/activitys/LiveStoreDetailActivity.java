/*
 * Opens a store detail screen. Each static startActivity overload packs store fields into Intent
 * extras and launches this activity from the application context. In onCreate, initData reads
 * those extras back into a LiveStoreDetailModel, and initFragment hands that model to a
 * LiveStoreNewDetailFragment placed in the layout frame. The activity registers as a login
 * callback and event subscriber in onCreate and unregisters both in onDestroy. It forwards back
 * key presses and activity results to the fragment, and shows an integral dialog when a comment
 * event arrives.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.integralinterface.contants.AddIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.live.fragments.LiveStoreNewDetailFragment;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.CommentAddIntegralEvent;
import com.jh.live.views.LiveStoreDetailCommentView;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

public class LiveStoreDetailActivity extends JHFragmentActivity  implements LoginCallback {
	/**
	 * The only public key. Every other extra key is private, so other classes can set those extras
	 * only through the startActivity overloads.
	 */
	public final static String PARAM_STORE_ID = "store_id";
	private final static String PARAM_STORE_HOMEPAGE = "fromStoreHomePage";
	private final static String PARAM_STORE_MERCHANT = "isMerchant";
	private final static String PARAM_STORE_APPID = "appId";
	private final static String PARAM_STORE_SHOPAPPID = "shopAppId";
	private final static String PARAM_STORE_LAT = "store_lat";
	private final static String PARAM_STORE_LNG = "store_lng";
	private final static String PARAM_STORE_PIC = "store_pic";
	private final static String PARAM_STORE_STATUS = "store_status";
	private final static String PARAM_STORE_NAME = "store_name";
	private final static String WHERE_IN = "where_in";
	private final static String MAP_TYPE = "map_type";
	private final static String OPER_ID = "oper_id";
	/**
	 * Created in initFragment during onCreate. onKeyDown checks it for null, but onActivityResult
	 * uses it without a check.
	 */
	private LiveStoreNewDetailFragment mFragment;
	private String mAppId;
	private String mShopAppId;
	private String mStoreId;
	private String mLat;
	private String mLng;
	private String mPic;
	private String operId;
	private boolean mStoreHomePage;
	private boolean isMerchant;
	private int mStatus;
	private LiveStoreDetailModel mModel;
	/**
	 * Stays -1 unless the whereIn overload of startActivity supplied a value, because initData
	 * uses the same default.
	 */
	private int whereIn = -1;
	/**
	 * Only the overload that takes operid and mapType sets this extra; otherwise initData falls
	 * back to 0.
	 */
	private int mMapType;
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors the two registrations made in onCreate, so the callbacks stop once the activity
		// is gone.
		LoginReceiver.unregisterCallBack(this, this);
		EventControler.getDefault().unregister(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_live_store_detail);
		// initData must run first, because initFragment passes mModel into the fragment
		// constructor and would otherwise hand it a null model.
		initData();
		initFragment();
		// Registered only after the fragment exists, so later callbacks and events find mFragment
		// already set.
		LoginReceiver.registerCallBack(this, this);
		EventControler.getDefault().register(this);
		UmengUtils.onEvent(this,UmengConstant.hdygcy_task,UmengConstant.hdygcy_store_detail);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is offered to the fragment first, and only when the fragment was
		// created.
		if (keyCode == KeyEvent.KEYCODE_BACK && mFragment != null) {
			// When the fragment reports that it handled back, super is skipped, so the default
			// back handling does not run and the activity stays open.
			if(mFragment.onKeyGoBack()){
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	private void initData() {
		mModel = new LiveStoreDetailModel();
		// Any string extra the caller did not set reads as null and is passed to the model
		// unchanged.
		mAppId = getIntent().getStringExtra(PARAM_STORE_APPID);
		mStoreId = getIntent().getStringExtra(PARAM_STORE_ID);
		mShopAppId = getIntent().getStringExtra(PARAM_STORE_SHOPAPPID);
		// A missing or empty shop app id is replaced by a constant id. A present value is trimmed,
		// so an id with surrounding spaces is sent on without them.
		if (TextUtils.isEmpty(mShopAppId)) {
			mShopAppId = "00000000-0000-0000-0000-000000000000";
		} else {
			mShopAppId = mShopAppId.trim();
		}
		mLat = getIntent().getStringExtra(PARAM_STORE_LAT);
		mLng = getIntent().getStringExtra(PARAM_STORE_LNG);
		mPic = getIntent().getStringExtra(PARAM_STORE_PIC);
		// Unset numeric and boolean extras take the defaults given here: status -1, whereIn -1,
		// map type 0, and both flags false.
		mStatus = getIntent().getIntExtra(PARAM_STORE_STATUS, -1);
		operId = getIntent().getStringExtra(OPER_ID);
		whereIn = getIntent().getIntExtra(WHERE_IN, -1);
		mMapType = getIntent().getIntExtra(MAP_TYPE,0);
		mStoreHomePage = getIntent().getBooleanExtra(PARAM_STORE_HOMEPAGE,false);
		isMerchant = getIntent().getBooleanExtra(PARAM_STORE_MERCHANT,false);
		mModel.setAppId(mAppId);
		mModel.setStoreId(mStoreId);
		mModel.setShopAppId(mShopAppId);
		mModel.setLatitude(mLat);
		mModel.setLongitude(mLng);
		mModel.setStoreIcon(mPic);
		mModel.setmStatus(mStatus);
		mModel.setOperId(operId);
		mModel.setCheckMapType(mMapType);
		mModel.setFromStoreHomPage(mStoreHomePage);
		mModel.setMerchant(isMerchant);
		// The store name goes straight into the model and is not kept in a field.
		mModel.setStoreName(getIntent().getStringExtra(PARAM_STORE_NAME));
		mModel.setWhereIn(whereIn);
	}
	private void initFragment() {
		// The fragment receives the same model instance that initData filled, so the activity and
		// the fragment share its state.
		mFragment = new LiveStoreNewDetailFragment(
				mModel, false, null);
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		beginTransaction.add(R.id.frame_live_store_detail, mFragment);
		// Allowing state loss lets the add go through even if state has already been saved. In
		// that case the transaction may not survive a restore.
		beginTransaction.commitAllowingStateLoss();
	}
	/**
	 * 进入商家详情界面
	 * @param appId 应用Id
	 * @param shopId 商家Id
	 * @param shopAppId 商家所属appId
	 * @param lat
	 * @param lng
	 * @param storeUrl 商家图片Url
	 * @param status 状态
	 * @param storeName  商家名称
	 */
	public static void startActivity(String appId,String shopId,String shopAppId,String lat,String lng,String storeUrl,int status,String storeName){
		// Every overload builds the same eight base extras and differs only in the extra fields it
		// adds. NEW_TASK is required because the start happens from the application context rather
		// than from an activity.
		Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveStoreDetailActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appId);
		intent.putExtra(PARAM_STORE_ID, shopId);
		intent.putExtra(PARAM_STORE_SHOPAPPID, shopAppId);
		intent.putExtra(PARAM_STORE_LAT, lat);
		intent.putExtra(PARAM_STORE_LNG, lng);
		intent.putExtra(PARAM_STORE_PIC, storeUrl);
		intent.putExtra(PARAM_STORE_STATUS, status);
		intent.putExtra(PARAM_STORE_NAME, storeName);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}
	public static void startActivity(String appId,String shopId,String shopAppId,String lat,String lng,String storeUrl,int status,String storeName,String operid,int mapType){
		// Adds operId and map type on top of the base extras. These are the only extras that feed
		// mModel's operId and checkMapType.
		Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveStoreDetailActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appId);
		intent.putExtra(PARAM_STORE_ID, shopId);
		intent.putExtra(PARAM_STORE_SHOPAPPID, shopAppId);
		intent.putExtra(PARAM_STORE_LAT, lat);
		intent.putExtra(PARAM_STORE_LNG, lng);
		intent.putExtra(PARAM_STORE_PIC, storeUrl);
		intent.putExtra(PARAM_STORE_STATUS, status);
		intent.putExtra(PARAM_STORE_NAME, storeName);
		intent.putExtra(OPER_ID, operid);
		intent.putExtra(MAP_TYPE, mapType);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}
	public static void startActivity(String appId,String shopId,String shopAppId,String lat,String lng,String storeUrl,int status,String storeName,boolean isFromStoreHomePage){
		// Adds only the store-home-page flag. The merchant flag is left unset, so it reads as
		// false.
		Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveStoreDetailActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appId);
		intent.putExtra(PARAM_STORE_ID, shopId);
		intent.putExtra(PARAM_STORE_SHOPAPPID, shopAppId);
		intent.putExtra(PARAM_STORE_LAT, lat);
		intent.putExtra(PARAM_STORE_LNG, lng);
		intent.putExtra(PARAM_STORE_PIC, storeUrl);
		intent.putExtra(PARAM_STORE_STATUS, status);
		intent.putExtra(PARAM_STORE_NAME, storeName);
		intent.putExtra(PARAM_STORE_HOMEPAGE, isFromStoreHomePage);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}
	public static void startActivity(String appId,String shopId,String shopAppId,String lat,String lng,String storeUrl,int status,String storeName,boolean isFromStoreHomePage,boolean isFromeMerchant){
		// Sets both the home-page and merchant flags. whereIn, operId and map type are left at
		// their defaults.
		Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveStoreDetailActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appId);
		intent.putExtra(PARAM_STORE_ID, shopId);
		intent.putExtra(PARAM_STORE_SHOPAPPID, shopAppId);
		intent.putExtra(PARAM_STORE_LAT, lat);
		intent.putExtra(PARAM_STORE_LNG, lng);
		intent.putExtra(PARAM_STORE_PIC, storeUrl);
		intent.putExtra(PARAM_STORE_STATUS, status);
		intent.putExtra(PARAM_STORE_NAME, storeName);
		intent.putExtra(PARAM_STORE_HOMEPAGE, isFromStoreHomePage);
		intent.putExtra(PARAM_STORE_MERCHANT, isFromeMerchant);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}
	/**
	 * 
	 * @param appId 应用Id
	 * @param shopId 商家Id
	 * @param shopAppId 商家所属appId
	 * @param lat
	 * @param lng
	 * @param storeUrl 商家图片Url
	 * @param status 状态
	 * @param storeName  商家名称
	 * @param whereIn 来源标识
	 */
	public static void startActivity(String appId,String shopId,String shopAppId,String lat,String lng,String storeUrl,int status,String storename,int whereIn){
		// The only overload that sets WHERE_IN. Without it, mModel.getWhereIn stays at -1.
		Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveStoreDetailActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appId);
		intent.putExtra(PARAM_STORE_ID, shopId);
		intent.putExtra(PARAM_STORE_SHOPAPPID, shopAppId);
		intent.putExtra(PARAM_STORE_LAT, lat);
		intent.putExtra(PARAM_STORE_LNG, lng);
		intent.putExtra(PARAM_STORE_PIC, storeUrl);
		intent.putExtra(PARAM_STORE_STATUS, status);
		intent.putExtra(PARAM_STORE_NAME, storename);
		intent.putExtra(WHERE_IN, whereIn);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppSystem.getInstance().getContext().startActivity(intent);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_CODE_COMMENT refreshes the fragment only on RESULT_OK. Request 273 is forwarded for any
		// result code, so data may be null there. Both rely on mFragment having been created in
		// onCreate.
		if(resultCode == Activity.RESULT_OK && requestCode == LiveStoreDetailCommentView.REQUEST_CODE_COMMENT){
			mFragment.getData(true);
		}else if(requestCode == 273){
			mFragment.getResult(data);
		}
	}
	@Override
	public void logout(String userId) {
		
	}
	@Override
	public void login(String userId, boolean isAnon) {
		if(mFragment!=null){
		}
	}
	@Override
	public void loginCancel() {
		
	}
	@Override
	protected void onSaveInstanceState(Bundle arg0) {
		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs only when returning from a stopped state, so this record is made on each
		// return and never on first creation.
		DataCollectManager.collectData("0x0022", "0x0045", null);
	}
	
	public void onEventMainThread(CommentAddIntegralEvent event){
		//评论添加积分处理
		if(event.isAdd() && event.getWhereFrom() == 1){
			// The integral implementation is looked up at runtime. When the lookup returns null,
			// no dialog is shown and nothing else happens.
			IIntegralInterface implObject = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
			if (implObject != null) {
				implObject.showIntegraltDialog(this).showIntegralView(AddIntegralTypeContants.StoreComment,
						null, null);
			}
		}
	}
	
	
}
