/*
 * Drives a live store detail screen. The constructor builds a LiveStoreViewFactory and maps the
 * factory's user events (share, H5 detail, finish, boss view, full screen) to the activity view. A
 * detail load goes through the model. On success it passes the bottom modes to the bottom callback
 * and sets order visibility, either from the config at once or after a follow-up access-check
 * request, then adds the view the factory built. Lifecycle, back-key, stop-video and refresh calls
 * are forwarded to that factory, which the constructor creates before any of them can run.
 */
package com.jh.live.livegroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveDetailH5Activity;
import com.jh.live.interfaces.ILiveDetailViewBottomCallback;
import com.jh.live.livegroup.impl.ILiveStoreActView;
import com.jh.live.livegroup.impl.ILiveStoreFactory;
import com.jh.live.livegroup.impl.ILiveStorePersent;
import com.jh.live.livegroup.model.CheckAccessBean;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreDetailCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreOnLineTimesDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.live.tasks.dtos.results.ResLivsStoreShared;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.LogUtil;

public class LiveStoreDetailPersent implements ILiveStorePersent, ILivePlayerViewNewCallback {
	private ILiveStoreFactory factory;
	private Context context;
	private LiveStoreDetailModel mModel;
	private ILiveStoreActView view;
	/**
	 * Passed both to the factory and to the model's detail request.
	 */
	private boolean isNew;
	/**
	 * May be null; bottom and order handling in getStoreDetail is skipped then, so
	 * checkStoreAccess is only reached with a non-null callback.
	 */
	private ILiveDetailViewBottomCallback callback;

	public LiveStoreDetailPersent(ILiveStoreActView view, Context context, LiveStoreDetailModel model, boolean isNew, ILiveDetailViewBottomCallback callback) {
		this.context = context;
		this.view = view;
		this.mModel = model;
		this.isNew = isNew;
		this.callback = callback;
		// Runs here so the factory and its event mapping exist before any forwarded call uses the
		// factory field.
		initEvent();
	}

	private void initEvent() {
		if (factory == null) {
			// The factory also receives this presenter as its player callback, which is how
			// changeFullScreen and the other player events reach it.
			factory = new LiveStoreViewFactory(context, mModel, this, isNew, callback);
		}
		// Praise and boss-click events are deliberately no-ops; the other events map one-to-one
		// onto view actions.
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
				LiveDetailH5Activity.startActivity(context, mModel.getStoreName(), mModel.getLoadUrl());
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
			public void changeFullScreen(boolean fullScreen) {
				view.changeFullScreen(fullScreen);

			}

			@Override
			public void directBossClick(View view, String userId) {
			}
		});
	}

	@Override
	public void disPacherLife(int flag) {
		factory.dispatcherLife(flag);
	}

	/**
	 * Starts the same detail load as getStoreDetail().
	 */
	public void getData() {
		getStoreDetail();
	}

	@Override
	public void setPraiseNum(boolean isAdd) {

	}

	@Override
	public void gotoH5DetailActivity() {

	}


	@Override
	public boolean onKeyGoBack() {
		return factory.onKeyGoBack();
	}

	@Override
	public void getNewLiveUrl() {
	}

	@Override
	public boolean getIsShop() {
		// True only when the shop app id is non-empty and, after trimming, equals the running app
		// id ignoring case, e.g. " ABC " matches "abc".
		return !TextUtils.isEmpty(mModel.getShopAppId()) && mModel.getShopAppId().trim().equalsIgnoreCase(AppSystem.getInstance().getAppId());
	}

	@Override
	public boolean getIsShareLive() {
		// Only the string "1", compared ignoring case, marks a shared live.
		return mModel.getIsShareLive().equalsIgnoreCase("1");
	}

	@Override
	public void getStoreDetail() {
		view.showProgress(true);
		LogUtil.println("getStoreDetail");
		// Clears any no-data state from an earlier failed load before the new request starts.
		view.setNoDataShow(false, false);
		mModel.getStoreDetail(new ILiveStoreDetailCallback() {

			@Override
			public void getLiveDetailSuccessed(ResLiveStoreNewDetailDto obj) {
				if (callback != null) {
					callback.showBottom(obj.getStoreConfig().getBottom());
					// When the config disables orders the order entry is hidden at once; otherwise
					// visibility waits on the asynchronous access check.
					if (!obj.getStoreConfig().isOrder()) {
						callback.isShowOrder(false);
					} else checkStoreAccess(mModel.getStoreId());
				}
				// The view is added after the callback handling, and progress is hidden last.
				view.addView(factory.getView(obj));
				view.showProgress(false);
			}

			@Override
			public void getLiveDetailFailed(String msg, boolean isnet) {
				view.showProgress(false);
				// The no-data state records whether the failure was a network error, and the
				// factory still builds a view from null so the screen gets content.
				view.setNoDataShow(true, isnet);
				view.addView(factory.getView(null));
			}

			public void getLiveOnLineTimeSuccessed(ResGetStoreOnLineTimesDto data) {

			}

			@Override
			public void getLiveOnLineTimeFailed(String msg, boolean isnet) {

			}
		}, HttpUtils.getLiveStoreDetailUrl(), isNew);
	}

	private void checkStoreAccess(String storeId) {
		StringBuilder sbPath = new StringBuilder();
		// Builds a GET query on the check-access endpoint with actionCode=2000, the store id and
		// the current app id.
		sbPath.append(HttpUtils.checkStoreAccess()).append("?actionCode=2000").append("&storeId=").append(storeId)
				.append("&appId=").append(AppSystem.getInstance().getAppId());

		HttpRequestUtils.getHttpData(sbPath.toString(), new ICallBack<CheckAccessBean>() {
			@Override
			public void success(CheckAccessBean model) {
				// The order entry is shown only when the server reports success; a failed request
				// leaves visibility unchanged.
				if (model.isIsSuccess()) {
					callback.isShowOrder(true);
				} else callback.isShowOrder(false);
			}

			@Override
			public void fail(String message, boolean isNetError) {

			}
		}, CheckAccessBean.class);
	}

	@Override
	public void getStoreDetail(String url, boolean isInterface) {
	}

	@Override
	public void getStoreDetail(String url, String operId, boolean isInterface) {

	}


	@Override
	public void goBackFromLivePlayer() {
	}

	@Override
	public void changeFullScreen(boolean fullScreen) {
		view.changeFullScreen(fullScreen);

	}

	@Override
	public void stopLiveVideo() {
		factory.stopLiveVideo();
	}


	@Override
	public void playSuccess() {

	}

	@Override
	public void playFailed() {

	}

	@Override
	public void onClickShare() {
	}

	/**
	 * 获取分享内容
	 */
	@Override
	public void getSharedMsg() {
		// The progress dialog covers the share request and is dismissed on both success and
		// failure.
		final ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
		progressDialog.show();
		getSharedMsg(new ICallBack<ResLivsStoreShared>() {
			@Override
			public void success(ResLivsStoreShared s) {
				progressDialog.dismiss();
				// Content and URL are stored on the model before initShareView runs, so the share
				// view sees the new data; an unsuccessful response only closes the dialog.
				if (s.getIsSuccess()) {
					//分享信息
					mModel.setShareContent(s.getShareContent());
					mModel.setShareUrl(s.getShareUrl());
					LogUtil.println("shared" + mModel.getShareContent(context));
					view.initShareView(false);
				}
			}

			@Override
			public void fail(String message, boolean isNetError) {
				progressDialog.dismiss();
			}
		});
	}

	@Override
	public void getSharedMsg(ICallBack<ResLivsStoreShared> iCallback) {
		// Sends the store id, the coordinates as strings, the shop app id, the current app id, the
		// last logged-in user id and the model's app id to the share endpoint. The caller's
		// callback receives the parsed result.
		HttpUtil.getHttpDatas(new HttpUtil.Requst(mModel.getStoreId(), mModel.getLongitude() + "", mModel.getLatitude() + "", mModel.getShopAppId(),
				AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLastUserId(), mModel.getAppId()), HttpUtils.getLiveStoreShared(), iCallback, ResLivsStoreShared.class);
	}

	@Override
	public void refrushData() {
		// Guarded against a null factory, unlike the other forwarding methods.
		if (factory != null)
			factory.refrushData();
	}

}
