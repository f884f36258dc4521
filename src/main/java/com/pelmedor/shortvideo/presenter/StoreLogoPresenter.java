/*
 * Fetches a store's logo. requestStoreLogo posts the app id, the orgId from appId.xml in assets,
 * the given store id and the current user id. It forwards the parsed StoreLogoResponse, or the
 * error message and no-network flag, to the constructor's callback, skipping both when that
 * callback is null.
 */
package com.pelmedor.shortvideo.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.StoreLogoCallBack;
import com.pelmedor.shortvideo.network.request.StoreLogoRequest;
import com.pelmedor.shortvideo.network.result.StoreLogoResponse;

/**
 * 获取店铺 头像
 */
public class StoreLogoPresenter {
	private Context mContext;
	private StoreLogoCallBack mCallback;
	
	public StoreLogoPresenter(Context context, StoreLogoCallBack callback) {
		this.mContext = context;
		this.mCallback = callback;
	}
	
	public void requestStoreLogo(String stroeId) {
		StoreLogoRequest request = new StoreLogoRequest();
		request.setAppId(AppSystem.getInstance().getAppId());
		request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		request.setStoreId(stroeId);
		request.setUserId(ContextDTO.getCurrentUserId());
		// The HTTP helper parses the reply into StoreLogoResponse. The callback's fail method
		// takes the flag first and the message second, the reverse of ICallBack's order.
		HttpRequestUtils.postHttpData(request, HttpUtils.requestStoreLogo(), new ICallBack<StoreLogoResponse>(){
			@Override
			public void success(StoreLogoResponse response) {
				if (mCallback != null)
					mCallback.requestStoreLogoSuccess(response);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null)
					mCallback.requestStoreLogoFail(isNoNetWork, errMsg);
			}
		}, StoreLogoResponse.class);
	}

}
