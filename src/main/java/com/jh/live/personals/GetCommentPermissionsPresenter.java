/*
 * Asks the store service whether the current user may comment on a given store and reports the
 * answer to an IGetCommentPermissionsCallBack. The request carries the app id, the store id, the
 * current user id and an org id read from the appId.xml asset. It is posted to a URL built from
 * the configured IuStoreAddress base plus a fixed service path.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.models.LiveCommentListModel;
import com.jh.live.personals.callbacks.IGetCommentPermissionsCallBack;
import com.jh.einfo.displayInfo.tasks.dtos.requests.GetCommentPermissionsParam;
import com.jh.einfo.displayInfo.tasks.dtos.requests.GetCommentPermissionsReq;
import com.jh.einfo.displayInfo.tasks.dtos.results.GetCommentPermissionsRes;

public class GetCommentPermissionsPresenter {

	private LiveCommentListModel mModel;
	private IGetCommentPermissionsCallBack mCallback;

	public GetCommentPermissionsPresenter(Context context, IGetCommentPermissionsCallBack callback) {
		 this.mCallback=callback;
	}
	/**
	 * Returns at once; the outcome arrives later through the callback.
	 */
	public void getCommentPermissions(String storeId){
		GetCommentPermissionsReq requset=new GetCommentPermissionsReq();
		GetCommentPermissionsParam param=new GetCommentPermissionsParam();
		param.setAppId(AppSystem.getInstance().getAppId());
		param.setStoreId(storeId);
		param.setUserId(ContextDTO.getCurrentUserId());
		param.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		requset.setParam(param);
		StringBuffer buffer=new StringBuffer();
		// The service path is appended straight to the configured base, with no separator added
		// between them.
		buffer.append(AddressConfig.getInstance().getAddress("IuStoreAddress")).append("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetCommentPermissions");
		HttpRequestUtils.postHttpData(requset, buffer.toString(), new ICallBack<GetCommentPermissionsRes>() {
			@Override
			public void success(GetCommentPermissionsRes response) {
				try {
				// A reply counts as success only when it is flagged successful and carries data.
				// Otherwise the server's message is passed on with isNoNetWork set to false.
				if (response.isSuccess()&&response.getData()!=null) {
						if (mCallback!=null) {
							mCallback.getCommentPermissionsSuccessed(response);
						}
				} else {
						if (mCallback!=null) {
							mCallback.getCommentPermissionsFailed(response.getMessage(), false);
						}
				}
				} catch (Exception e) {
					// Any exception in the success branch is reported as a failure carrying the
					// exception's message. This includes a null response reaching isSuccess.
					if (mCallback!=null) {
						mCallback.getCommentPermissionsFailed(e.getMessage(), false);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback!=null) {
					mCallback.getCommentPermissionsFailed(errMsg, isNoNetWork);
				}
			}

		}, GetCommentPermissionsRes.class);
	}
	
}
