/*
 * Forwards each navigation request of the live module to a static start method of a screen class,
 * picking between screen variants where the arguments decide it. The store-detail view methods
 * work differently: each fills a LiveStoreDetailModel from its arguments plus the app id taken
 * from AppSystem. It wraps that model in a LiveStoreOutlPersent with a view adapter whose only
 * working callback passes the produced View on to the caller. It then asks the presenter to load
 * the store detail from a remote address, so the view arrives later through the callback rather
 * than as a return value.
 */
package com.jh.live.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.live.activitys.ClaimStoreActivity;
import com.jh.live.activitys.CommonAreaActivity;
import com.jh.live.activitys.IntegralStoreActivity;
import com.jh.live.activitys.LiveDetailActivity;
import com.jh.live.activitys.LiveDetailH5Activity;
import com.jh.live.activitys.LiveNewListActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.LiveStoreDetailNewActivity;
import com.jh.live.activitys.MinePlayBackActivity;
import com.jh.live.activitys.UpdateElevatorStateActivity;
import com.jh.live.demon.activity.LiveDemonListActivity;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.livegroup.LiveStoreOutlPersent;
import com.jh.live.livegroup.impl.ILiveStoreActView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.LiveResourcesView;
import com.jh.liveinterface.businterface.IStoreDetailViewCallback;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.dto.StartNaviDetailParams;
import com.jh.liveinterface.interfaces.ILiveViewCallback;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.view.IListView;

public class StartLiveImpl implements IStartLiveInterface{
	private static StartLiveImpl inst;
	private Context mContext;
	private ProgressDialog mProgressDialog;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static StartLiveImpl getInstance() {
		if(inst == null){
			inst = new StartLiveImpl();
		}
		return inst;
	}

	@Override
	public IListView getLiveSourcesView(Context context) {
		return new LiveResourcesView(context);
	}
	@Override
	public void startFullScreenActivity(Context mActivity,int liveType,String url) {
		LiveNewListActivity.startActivity(mActivity,liveType,url);
	}

	@Override
	public void startLiveDetailActivity(Context mActivity,StartNaviDetailParams params) {
		mContext = mActivity;
		// Because && binds tighter than ||, this reads as (usable live id) OR (non-empty store
		// id). A live id counts as usable only when it is non-empty and differs from the fixed
		// all-zero id string. For example, a live id equal to that string with store id "s1" still
		// proceeds, while both ids empty does nothing. TextUtils.isEmpty is checked first, so a
		// null live id never reaches equals.
		if(!TextUtils.isEmpty(params.getLiveId())&&!params.getLiveId().equals("00000000-0000-0000-0000-000000000000")|| 
				!TextUtils.isEmpty(params.getStoreId())){
			// An integrated live type opens the native detail screen with the full params object;
			// any other type opens the H5 detail page with a fixed title and only the live id and
			// app id from params.
			if (LivePlayerFactory.isIntegrateLiveComponent(params.getLiveType())) {
				LiveDetailActivity.startActivity(mActivity, params,"00000000-0000-0000-0000-000000000000");
				
			}else{
				LiveDetailH5Activity.startActivity(mActivity, "直播详情", params.getLiveId(),"00000000-0000-0000-0000-000000000000", params.getAppId());
			}
		}
	}

	@Override
	public void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap, String latitude, int isLike,String storeName) {
		LiveStoreDetailActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike,storeName);
	}
	@Override
	public void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap, String latitude, int isLike,String storeName,boolean isFromeMerchant) {
		LiveStoreDetailActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike,storeName,isFromeMerchant);
	}
	@Override
	public void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap, String latitude, int isLike,String storeName,boolean fromeStoreHomPage,boolean isFromeMerchant) {
		LiveStoreDetailActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike,storeName,fromeStoreHomPage,isFromeMerchant);
	}
	@Override
	public void startStoreSunShineActivity(Context context, String storeId, String OperId, String storeAppId) {
		// The context is cast to Activity, so callers must pass an Activity here or the cast
		// throws ClassCastException.
		ClaimStoreActivity.StartActivity((Activity)context,storeId,OperId,storeAppId);
	}

	@Override
	public void startLiveStoreDetailActivity(String storeId, String shopAppId,
											 String shopId, String shopPic,
											 String storeMap, String latitude,
											 int isLike,String storeName,int whereIn) {
		LiveStoreDetailActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike,storeName,whereIn);
	}

	@Override
	public void startLiveStoreDetailActivityNew(String storeId, String shopAppId,
												String shopId, String shopPic,
												String storeMap, String latitude,
												int isLike, String storeName,int whereIn,String StoreSecTypeId) {
		// The empty check runs first, so CheckBusinessType.isHaveType is only asked about a real
		// id. A recognised secondary type opens the older LiveStoreDetailActivity; a null, empty
		// or unrecognised id opens LiveStoreDetailNewActivity. Both receive the same arguments.
		if(!TextUtils.isEmpty(StoreSecTypeId) && CheckBusinessType.isHaveType(StoreSecTypeId)){
			LiveStoreDetailActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike,storeName,whereIn);
		}else{
			LiveStoreDetailNewActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike,storeName,whereIn);
		}
	}

	@Override
	public void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId,
											 String shopPic, String storeMap, String latitude,
											 int isLike, String storeName, String operId,
											 int mapType) {
		LiveStoreDetailActivity.startActivity(storeId, shopAppId, shopId, shopPic, storeMap, latitude, isLike, storeName,operId,mapType);
	}

	@Override
	public void startIntegralStoreActivity(Context context) {
		IntegralStoreActivity.startActivity(context);
	}
	@Override
	public void getLiveDetailView(Context context,String shopAppId, String storeId,int status,int mapType,IStoreDetailViewCallback callback) {
		// The caller's shopAppId is stored as the model's store name, while the model's app id
		// always comes from AppSystem, not from the arguments.
		LiveStoreDetailModel store = new LiveStoreDetailModel();
		store.setAppId(AppSystem.getInstance().getAppId());
		store.setStoreId(storeId);
		store.setStoreName(shopAppId);
		store.setmStatus(status);
		store.setCheckMapType(mapType);
		// Of all the adapter methods, only addView does anything. Progress, share, back,
		// full-screen and no-data requests from the presenter are silently dropped, because there
		// is no screen behind this adapter.
		LiveStoreOutlPersent presenter = new LiveStoreOutlPersent(new ILiveStoreActView(){
			@Override
			public void initShareView(boolean isShareView) {
			}
			@Override
			public void showProgress(boolean isShow) {
			}
			@Override
			public void onBackActivity() {
			}
			@Override
			public void setBootToBossView() {
			}
			@Override
			public void showDialogShared() {
			}
			@Override
			public void addView(View view) {
				// With a null callback the presenter still runs its request, but the resulting
				// view is discarded.
				if(callback!=null){
					callback.onViewCall(view);
				}
			}
			@Override
			public void changeFullScreen(boolean isFullscreen) {
			}
			@Override
			public void setNoDataShow(boolean isNoData, boolean isBanLv) {

			}

			@Override
			public void gotoShare() {

			}
		},context, store);
		// The address is the store host from HttpUtils joined with a fixed service path; this
		// overload and the next send only the URL and the flag, not the oper id.
		presenter.getStoreDetail(HttpUtils.getIuStoreAddress()+"Pelmedor.AMP.Store.SV.ModuleLayOutDetailSV.svc/getStoreDetailConfig", true);
	}
	@Override
	public void toPlayBackActivity(Context context, String deviceId, String mac,String iflySn, int type) {
		MinePlayBackActivity.startActivity(context,deviceId,mac,iflySn,type);
	}
	@Override
	public void toUpdateElevatorStateActivity(Activity context, int pageType, String id, int equipmentStatus) {

		UpdateElevatorStateActivity.toStartActivity(context,pageType,id,equipmentStatus);
	}

	@Override
	public void getLiveDetailView(Context context, String storeAppId, String storeId,
								  int configCodeVersion, int status, int mapType,
								  String operId, final IStoreDetailViewCallback callback) {
		// Same model as the shorter getLiveDetailView overload, but it also carries the oper id
		// and a config code version.
		LiveStoreDetailModel store = new LiveStoreDetailModel();
		store.setAppId(AppSystem.getInstance().getAppId());
		store.setStoreId(storeId);
		store.setStoreName(storeAppId);
		store.setmStatus(status);
		store.setCheckMapType(mapType);
		store.setOperId(operId);
		store.setConfigCode(configCodeVersion);
		// Only this getLiveDetailView overload sets the use-config-code flag, so the
		// configCodeVersion set just above takes effect through the model.
		store.setUseConfigCode(true);
		LiveStoreOutlPersent presenter = new LiveStoreOutlPersent(new ILiveStoreActView(){
			@Override
			public void initShareView(boolean isShareView) {

			}
			@Override
			public void showProgress(boolean isShow) {
			}
			@Override
			public void onBackActivity() {
			}
			@Override
			public void setBootToBossView() {
			}
			@Override
			public void showDialogShared() {
			}
			@Override
			public void addView(View view) {
				if(callback!=null){
					callback.onViewCall(view);
				}
			}
			@Override
			public void changeFullScreen(boolean isFullscreen) {
			}

			@Override
			public void setNoDataShow(boolean isNoData, boolean isBandsLv) {

			}

			@Override
			public void gotoShare() {

			}
		},context, store);
		presenter.getStoreDetail(HttpUtils.getIuStoreAddress()+"Pelmedor.AMP.Store.SV.ModuleLayOutDetailSV.svc/getStoreDetailConfig", true);
	}

	@Override
	public void getResponsibilityCompanyView(Context context, String storeAppId, String storeId,
											 int configCodeVersion, int status, int mapType,
											 String operId, String appId, final IStoreDetailViewCallback callback) {
		// Unlike getLiveDetailView, this fills shopAppId from the appId argument and leaves the
		// use-config-code flag unset, even though a config code version is stored.
		LiveStoreDetailModel store = new LiveStoreDetailModel();
		store.setAppId(AppSystem.getInstance().getAppId());
		store.setStoreId(storeId);
		store.setStoreName(storeAppId);
		store.setmStatus(status);
		store.setConfigCode(configCodeVersion);
		store.setOperId(operId);
		store.setShopAppId(appId);
		store.setCheckMapType(mapType);
		LiveStoreOutlPersent presenter = new LiveStoreOutlPersent(new ILiveStoreActView(){
			@Override
			public void initShareView(boolean isShareView) {

			}
			@Override
			public void showProgress(boolean isShow) {
			}
			@Override
			public void onBackActivity() {
			}
			@Override
			public void setBootToBossView() {
			}
			@Override
			public void showDialogShared() {
			}
			@Override
			public void addView(View view) {
				if(callback!=null){
					callback.onViewCall(view);
				}
			}
			@Override
			public void changeFullScreen(boolean isFullscreen) {
			}

			@Override
			public void setNoDataShow(boolean isNoData, boolean isBanLv) {

			}

			@Override
			public void gotoShare() {

			}
		},context, store);
		// This request goes to HttpUtils.getLiveStoreDetailUrl instead of the store-layout service
		// path, and the oper id is passed to the presenter directly as well as inside the model.
		presenter.getStoreDetail(HttpUtils.getLiveStoreDetailUrl(),
				operId, true);
	}

	@Override
	public void getResponsibilityCompanyView(Context context, String storeAppId, String storeId,int status, final ILiveViewCallback callback) {
		// The smallest variant sets only app id, store id, store name and status, so map type,
		// config code and oper id keep the model's defaults.
		LiveStoreDetailModel store = new LiveStoreDetailModel();
		store.setAppId(AppSystem.getInstance().getAppId());
		store.setStoreId(storeId);
		store.setStoreName(storeAppId);
		store.setmStatus(status);
		LiveStoreOutlPersent presenter = new LiveStoreOutlPersent(new ILiveStoreActView(){
			@Override
			public void initShareView(boolean isShareView) {

			}
			@Override
			public void showProgress(boolean isShow) {
			}
			@Override
			public void onBackActivity() {
			}
			@Override
			public void setBootToBossView() {
			}
			@Override
			public void showDialogShared() {
			}
			@Override
			public void addView(View view) {
				if(callback!=null){
					callback.onViewCall(view);
				}
			}
			@Override
			public void changeFullScreen(boolean isFullscreen) {
			}

			@Override
			public void setNoDataShow(boolean isNoData, boolean isBanlv) {

			}

			@Override
			public void gotoShare() {

			}
		},context, store);
		// The request uses the live store detail URL without an oper id argument, matching the
		// model, which has none.
		presenter.getStoreDetail(HttpUtils.getLiveStoreDetailUrl(), true);
	}

	@Override
	public void getResponsibilityCompanyView(Context context, String storeAppId, String storeId,
											 int configCodeVersion, int status, int mapType,
											 String operId, String appId,final ILiveViewCallback callback) {
		// The model built here matches the IStoreDetailViewCallback overload above field for
		// field; only the callback type differs.
		LiveStoreDetailModel store = new LiveStoreDetailModel();
		store.setAppId(AppSystem.getInstance().getAppId());
		store.setStoreId(storeId);
		store.setStoreName(storeAppId);
		store.setmStatus(status);
		store.setConfigCode(configCodeVersion);
		store.setOperId(operId);
		store.setShopAppId(appId);
		store.setCheckMapType(mapType);
		LiveStoreOutlPersent presenter = new LiveStoreOutlPersent(new ILiveStoreActView(){
			@Override
			public void initShareView(boolean isShareView) {

			}
			@Override
			public void showProgress(boolean isShow) {
			}
			@Override
			public void onBackActivity() {
			}
			@Override
			public void setBootToBossView() {
			}
			@Override
			public void showDialogShared() {
			}
			@Override
			public void addView(View view) {
				if(callback!=null){
					callback.onViewCall(view);
				}
			}
			@Override
			public void changeFullScreen(boolean isFullscreen) {
			}

			@Override
			public void setNoDataShow(boolean isNoData, boolean isBanLv) {

			}

			@Override
			public void gotoShare() {

			}
		},context, store);
		presenter.getStoreDetail(HttpUtils.getLiveStoreDetailUrl(),
				operId, true);
	}

	@Override
	public void toCommonAreaActivity(Context context, String storeName, String shopAppId,
									 String storeId, int checkMapType, String operId) {
		// Passes the map type to CommonAreaActivity, whereas the next overload passes a show count
		// and entry point instead.
		CommonAreaActivity.startActivity(context, storeName,shopAppId,storeId,checkMapType,operId);
	}

	@Override
	public void toCommonAreaActivity(Context context, String storeName,
									 String shopAppId, String storeId, int showCount,int whereIn, String operId) {
		CommonAreaActivity.startActivity(context, storeName,shopAppId,storeId,showCount,whereIn,operId);
	}

	@Override
	public void toStartDemonActivity(Context context, String storeId, String lat, String lng,
									 ChangeMapCommonData changeMapCommonData) {
		// Only the coordinates and the map data reach LiveDemonListActivity; the storeId argument
		// is not forwarded.
		LiveDemonListActivity.toStartActivity(context, lat,lng,changeMapCommonData);
	}

}
