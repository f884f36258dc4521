/*
 * Drives a store detail screen built by a LiveStoreOutFactory and maps the factory's user events
 * to the activity view. The detail is loaded through the model either by URL alone or by URL and
 * operator id. Each load shows progress and clears the no-data state. It then adds the
 * factory-built view on success, or a null view on failure. Lifecycle, back-key, stop-video and
 * refresh calls go to the factory created in the constructor. Share data is fetched only through
 * the getSharedMsg overload that takes a callback.
 */
package com.jh.live.livegroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveDetailH5Activity;
import com.jh.live.livegroup.impl.ILiveStoreActView;
import com.jh.live.livegroup.impl.ILiveStoreFactory;
import com.jh.live.livegroup.impl.ILiveStorePersent;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreDetailCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreOnLineTimesDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.live.tasks.dtos.results.ResLivsStoreShared;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.util.LogUtil;

public class LiveStoreOutlPersent implements ILiveStorePersent, ILivePlayerViewNewCallback {
	private ILiveStoreFactory factory;
	private Context context;
	private LiveStoreDetailModel mModel;
	private ILiveStoreActView view;
	
	public LiveStoreOutlPersent(ILiveStoreActView view,Context context,LiveStoreDetailModel model) {
		this.context = context;
		this.view = view;
		this.mModel = model;
		// Creating the factory here means the forwarding methods below can use it without a null
		// check.
		initEvent();
	}

	private void initEvent() {
		if(factory==null){
			factory = new LiveStoreOutFactory(context, mModel,this);
		}
		// Share, H5 detail, finish, boss-view and full-screen events map to view calls; praise and
		// boss click do nothing.
		factory.addFactoryCall(new ILiveStoreFactory.IFactoryCallBack() {
			@Override
			public void setPraiseNum(boolean isAdd) {

			}

			@Override
			public void onShared() {
				view.gotoShare();
			}

			@Override
			public void gotoH5DetailActivity() {
				LiveDetailH5Activity.startActivity(context,mModel.getStoreName() , mModel.getLoadUrl());
		
			}
			
			@Override
			public void finish() {
				view.onBackActivity();
			}

			@Override
			public void directBossVisiblity() {
				view.setBootToBossView();
			}

			@Override
			public void changeFullScreen(boolean isFull) {
				view.changeFullScreen(isFull);
			}


			@Override
			public void directBossClick(View view,String userId) {

			}
		});
	}
	
	@Override
	public void disPacherLife(int flag) {
		factory.dispatcherLife(flag);
	}

	@Override
	public void getStoreDetail() {
		// The default load uses the store detail URL with isInterface set to false.
		getStoreDetail(HttpUtils.getLiveStoreDetailUrl(), false);
	}

	@Override
	public boolean onKeyGoBack() {
		return factory.onKeyGoBack();
	}

	@Override
	public boolean getIsShop() {
		// True only when the trimmed shop app id equals the running app id ignoring case; an empty
		// id gives false.
		return !TextUtils.isEmpty(mModel.getShopAppId())&& mModel.getShopAppId().trim().equalsIgnoreCase(AppSystem.getInstance().getAppId());
	}

	@Override
	public void setPraiseNum(boolean isAdd) {

	}

	@Override
	public void gotoH5DetailActivity() {

	}



	@Override
	public boolean getIsShareLive() {
		// Only the string "1", compared ignoring case, marks a shared live.
		return mModel.getIsShareLive().equalsIgnoreCase("1");
	}


	@Override
	public void getStoreDetail(String url,boolean isInterface) {
		view.showProgress(true);
		LogUtil.println("getStoreDetail");
		view.setNoDataShow(false, false);
		// The isInterface argument is not passed on; the model is always called with false here.
		mModel.getStoreDetail(new ILiveStoreDetailCallback() {

            public void getLiveDetailSuccessed(ResLiveStoreNewDetailDto obj) {
				View vs = factory.getView(obj);
				view.addView(vs);
				view.showProgress(false);
			}
			@Override
			public void getLiveDetailFailed(String msg, boolean isnet) {
				// A failure message is toasted only when it is non-empty, using the application
				// context.
				if(!TextUtils.isEmpty(msg)){
					BaseToast.getInstance(AppSystem.getInstance().getContext(), msg).show();
				}
				// Unlike the detail presenter, no no-data state is set; a null view is added
				// instead.
				view.addView(null);
				view.showProgress(false);
			}

			public void getLiveOnLineTimeSuccessed(ResGetStoreOnLineTimesDto data) {

			}
			@Override
			public void getLiveOnLineTimeFailed(String msg, boolean isnet) {

			}
		}, url,false);
	}

	@Override
	public void getStoreDetail(String url, String operId, boolean isInterface) {
		view.showProgress(true);
		LogUtil.println("getStoreDetail");
		view.setNoDataShow(false, false);
		// The operator id selects the model's operator-specific detail request; isInterface is not
		// used.
		mModel.getStoreDetail(operId,new ILiveStoreDetailCallback() {

            public void getLiveDetailSuccessed(ResLiveStoreNewDetailDto obj) {
				View vs = factory.getView(obj);
				view.addView(vs);
				view.showProgress(false);
			}
			@Override
			public void getLiveDetailFailed(String msg, boolean isnet) {
				// This failure path shows no message, adds a null view and hides the progress.
				view.addView(null);
				view.showProgress(false);
			}
			@Override
			public void getLiveOnLineTimeSuccessed(ResGetStoreOnLineTimesDto data) {

			}

			@Override
			public void getLiveOnLineTimeFailed(String msg, boolean isnet) {

			}
		}, url);
	}

	@Override
	public void stopLiveVideo() {
		// Forwards to the factory, which owns the player views.
		factory.stopLiveVideo();
	}

	@Override
	public void goBackFromLivePlayer() {

	}

	@Override
	public void playSuccess() {

	}

	@Override
	public void playFailed() {

	}

	@Override
	public void changeFullScreen(boolean isFull) {
		// Called back by the factory as its player callback.
		view.changeFullScreen(isFull);
	}


	@Override
	public void onClickShare() {
	}

	@Override
	public void getSharedMsg(){
	}

	@Override
	public void getSharedMsg(ICallBack<ResLivsStoreShared> iCallback) {
		// Same share request as the detail presenter: the store id, the coordinates as strings,
		// the shop and current app ids, the last user id and the model's app id.
		HttpUtil.getHttpDatas(new HttpUtil.Requst(mModel.getStoreId(),mModel.getLongitude()+"",mModel.getLatitude()+"",mModel.getShopAppId(),
                AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLastUserId(), mModel.getAppId()),HttpUtils.getLiveStoreShared(),iCallback, ResLivsStoreShared.class);
	}

	@Override
	public void getNewLiveUrl() {

	}

	@Override
	public void refrushData() {
		// Guarded against a null factory, unlike the other forwarding methods.
		if(factory!=null)
			factory.refrushData();
	}

}
