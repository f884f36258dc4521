/*
 * Startup hook for the live component, run through AppInit.initApp. It requests the water list and
 * caches the result as JSON, registers a message receiver, resets a stored flag, creates the local
 * database, and ties user authorization and ad white-list state to login events. Two separate
 * LoginCallbacks are registered: one fetches or clears auth through LiveAuthUtils, the other
 * refreshes or clears the white-list flags in the sp_ad preferences. Auth is also fetched at
 * startup when a user is already logged in. The white list is requested at startup either way.
 */
package com.jh.live;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.ad.IVideoViewImpl;
import com.jh.live.auth.LiveAuthUtils;
import com.jh.live.db.DBHelper;
import com.jh.live.livegroup.model.GetWaterListModel;
import com.jh.live.livegroup.model.GetWaterListParams;
import com.jh.live.receive.MessageCenterReceiver;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.interfaces.IVideoView;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;

import java.io.IOException;

/**
 * 直播组件的app初始化
 */
public class LiveAPPInit implements AppInit
{
	@Override
	public void initApp(final Application application, String config)
	{
		getWaterList(application);
		EventControler.getDefault().register(new MessageCenterReceiver());
		// isShut4g is reset to false on every app start, and commit writes
		// synchronously.
		SharedPreferences settings = application.getSharedPreferences("storedetail", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isShut4g", false);
		editor.commit();
		DBHelper mDbHelper = new DBHelper(application);
		try {
			// A failure to create the database is only logged, and startup continues.
			mDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On logout the stored auth is cleared; on login both the user's auth and their group list
		// are fetched.
		LoginReceiver.registerCallBack(application, new LoginCallback() {

			@Override
			public void logout(String userId){
				LiveAuthUtils.getInstance().clearUserAuth();
			}

			@Override
			public void login(String userId, boolean isAnon){
				LiveAuthUtils.getInstance().getUserAuth();
				LiveAuthUtils.getInstance().getGroupsOfUser();
			}

			@Override
			public void loginCancel(){
			}	
		});
		// Fetches the same data as the login callback above when a user is already logged in at
		// startup.
		if (ILoginService.getIntance().isUserLogin())
		{
			LiveAuthUtils.getInstance().getUserAuth();
			LiveAuthUtils.getInstance().getGroupsOfUser();
		}
		registerLogin(application);
	}

	/**
	 * Asks IVideoViewImpl whether the current user is on the white list and stores the answer as
	 * user_white_list in the sp_ad preferences.
	 */
	private void requestWhiteList(final Application application) {
		IVideoView mVideoView = new IVideoViewImpl();
		mVideoView.requestWList(application, new IVideoView.WListView() {
			@Override
			public void isWListCallBack(boolean isWlist) {
				SharedPreferencesUtils.init(application , "sp_ad")
						.putBoolean("user_white_list", isWlist);
			}
		});
	}

	private void registerLogin(final Application application) {
		requestWhiteList(application);
		LoginReceiver.registerCallBack(application, new LoginCallback() {

			@Override
			public void logout(String userId) {
				// Logout resets both ad flags to false: user_white_list and user_pay.
				SharedPreferencesUtils.init(application, "sp_ad").putBoolean("user_white_list", false);
				SharedPreferencesUtils.init(application, "sp_ad").put("user_pay", Boolean.valueOf(false));
			}

			@Override
			public void login(String userId, boolean isAnon) {
				// Each new login asks again, so the flag follows the current user.
				requestWhiteList(application);
			}

			@Override
			public void loginCancel() {
			}
		});
	}

	/**
	 * Posts the app id to the water-list endpoint. On success the model is serialized with
	 * GsonUtils and stored under the key mark in the mark preferences. On failure nothing is
	 * written, so any earlier value stays.
	 */
	private void getWaterList(final Application application) {
		GetWaterListParams params = new GetWaterListParams();
		params.setAppId(AppSystem.getInstance().getAppId());
		HttpRequestUtils.postHttpData(params, HttpUtils.getWaterList(), new ICallBack<GetWaterListModel>() {
			@Override
			public void success(GetWaterListModel obj) {
				String json = GsonUtils.format(obj);
				SharedPreferencesUtils.init(application, "mark").putString("mark", json);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {

			}

		}, GetWaterListModel.class);
	}
}
