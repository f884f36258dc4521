/*
 * Asks the server for the staff of one store and passes the outcome to the view. The view's
 * success method gets only a non-empty content list. A null, unsuccessful or empty response, or a
 * failed request, goes to storePersonListFail instead. The result arrives later through the
 * callback, not as a return value.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.employeefiles.tasks.req.StorePersonListRequest;
import com.jh.employeefiles.tasks.res.StorePersonListResponse;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.employeefiles.views.HealthStorePersonListView;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class HealthStorePersonListPresenter {
	private HealthStorePersonListView view;
	private Context context;

	public HealthStorePersonListPresenter(Context context, HealthStorePersonListView view) {
		this.context=context;
		this.view=view;
	}
	/**
	 * 查询门店人员信息
	 * @param storeId
	 * @param type
	 */
	public void storePersonList(String storeId, String type) {
		StorePersonListRequest request = new StorePersonListRequest();
		request.setStoreId(storeId);
		request.setType(type);
		// The store id and type travel in the request body to the address from
		// HttpUtils.getStoreHealthPapers, and the reply is parsed into StorePersonListResponse.
		HttpUtil.getHttpData(request, HttpUtils.getStoreHealthPapers(), new ICallBack<StorePersonListResponse>() {
			@Override
			public void success(StorePersonListResponse response) {
				// An empty list counts as a failure, so the view never gets an empty success list;
				// the second flag is false because the server did answer.
				if (response == null || !response.isSuccess()||response.getContent()==null||response.getContent()
						.size()<=0) {
					view.storePersonListFail(true,false);
				} else {
					view.storePersonListSuccess(response.getContent());
				}
			}
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// The no-network flag from the HTTP layer is passed through, so the view can tell
				// a lost connection from other errors.
				view.storePersonListFail(true,isNoNetWork);
			}
		}, StorePersonListResponse.class);
	}
}
