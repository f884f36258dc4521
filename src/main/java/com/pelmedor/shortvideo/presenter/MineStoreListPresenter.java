/*
 * Fetches the current user's store list. requestStoreList fills a StoreListRequest with the app
 * id, the orgId read from appId.xml in assets, the user id and account, and the caller's type. It
 * posts the request to the mine-store-list address and passes the parsed StoreListResponse, or the
 * error text and no-network flag, to the callback given at construction.
 */
package com.pelmedor.shortvideo.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.MineStoreListCallback;
import com.pelmedor.shortvideo.network.request.StoreListRequest;
import com.pelmedor.shortvideo.network.result.StoreListResponse;

/**
 * 我的小店列表
 */
public class MineStoreListPresenter {
	private Context mContext;
	private MineStoreListCallback mCallback;

	public MineStoreListPresenter(Context context, MineStoreListCallback callback) {
		this.mContext = context;
		this.mCallback = callback;
	}
	
	public void requestStoreList(String type) {
			StoreListRequest request = new StoreListRequest();
			request.setAppId(AppSystem.getInstance().getAppId());
			request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
			request.setUserId(ContextDTO.getCurrentUserId());
			request.setUserAccount(ILoginService.getIntance().getAccount());
			request.setType(type);
			// The last argument tells the HTTP helper which class to parse the reply into. Both
			// handlers do nothing when the presenter was built with a null callback.
			HttpRequestUtils.postHttpData(request, HttpUtils.requestMineStoreList(), new ICallBack<StoreListResponse>(){
				@Override
				public void success(StoreListResponse response){
					if (mCallback != null)
						mCallback.requestStoreListSuccess(response);
				}

				@Override
				public void fail(String errMsg, boolean isNoNetWork) {
					if (mCallback != null)
						mCallback.requestStoreListFail(isNoNetWork, errMsg);
				}
			}, StoreListResponse.class);
	}
	
}
