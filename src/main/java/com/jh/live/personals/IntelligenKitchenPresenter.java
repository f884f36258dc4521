/*
 * Fetches one page of a store's kitchen list and reports it to an IntelligenkitchenCallBack. The
 * request is built from the app id, the logged-in user id, an org id from the appId.xml asset, the
 * store id and the paging values.
 */
package com.jh.live.personals;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.personals.callbacks.IntelligenkitchenCallBack;
import com.jh.live.tasks.dtos.requests.ReqIntelligenKitchenDto;
import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.jh.live.utils.HttpUtils;

public class IntelligenKitchenPresenter {

	private IntelligenkitchenCallBack callBack;
	public IntelligenKitchenPresenter(IntelligenkitchenCallBack callBack){
		this.callBack = callBack;
	}
	
	/**
	 * 获取智慧厨房列表
	 * @param storeId
	 * @param pageNo
	 * @param pageSize
	 */
	public void getIntelligenKitchenList(String storeId, int pageNo, int pageSize){
		ReqIntelligenKitchenDto req = new ReqIntelligenKitchenDto();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		req.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId"));
		req.setPageNo(pageNo);
		req.setStoreId(storeId);
		req.setPageSize(pageSize);

		// Returns at once. setConnectTimeout, with both values 60000, is applied to the object
		// postHttpData returns.
		HttpRequestUtils.postHttpData(req, HttpUtils.getIntelligenKitchenList(), new ICallBack<ResIntelligenKitchenDto>() {

			@Override
			public void success(ResIntelligenKitchenDto obj) {
				// A non-null reply is treated as success and its content is passed on unchanged; a
				// null reply gets the fixed error text.
				if(obj != null){
					if(callBack != null){
						callBack.getListSuccess(obj.getContent());
					}
				}else{
					if(callBack != null){
						callBack.getListError("获取数据失败");
					}
				}

			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// The transport's error text and isNoNetWork flag are replaced by the same fixed
				// message.
				if(callBack != null){
					callBack.getListError("获取数据失败");
				}
			}
		}, ResIntelligenKitchenDto.class).setConnectTimeout(60000, 60000);
	}
}
