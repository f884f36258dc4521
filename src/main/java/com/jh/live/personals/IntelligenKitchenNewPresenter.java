/*
 * Fetches two paged lists for a store, one from the kitchen-list endpoint and one from the
 * device-data endpoint, and hands either to the same IntelligenkitchenCallBack. Both methods build
 * an identical request from the app id, the logged-in user id, an org id read from the appId.xml
 * asset, the store id and the paging values; only the URL differs. Both report through
 * getListSuccess and getListError, so the callback cannot tell which request a result belongs to.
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

public class IntelligenKitchenNewPresenter {

	private IntelligenkitchenCallBack callBack;
	public IntelligenKitchenNewPresenter(IntelligenkitchenCallBack callBack){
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
		
		// The call returns at once. setConnectTimeout is applied to the object postHttpData
		// returns, with both values 60000.
		HttpRequestUtils.postHttpData(req, HttpUtils.getIntelligenKitchenList(), new ICallBack<ResIntelligenKitchenDto>() {

			@Override
			public void success(ResIntelligenKitchenDto obj) {
				// Any non-null reply counts as success, and its content is passed on unchanged.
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
				// The transport's error text and network flag are replaced by one fixed message.
				if(callBack != null){
					callBack.getListError("获取数据失败");
				}
			}
		}, ResIntelligenKitchenDto.class).setConnectTimeout(60000, 60000);
	}
	
	

	/**
	 * 获取智能设备数据
	 * @param storeId
	 * @param pageNo
	 * @param pageSize
	 */
	public void getIntelligentDeviceData(String storeId, int pageNo, int pageSize){
		ReqIntelligenKitchenDto req = new ReqIntelligenKitchenDto();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		req.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId"));
		req.setPageNo(pageNo);
		req.setStoreId(storeId);
		req.setPageSize(pageSize);

		// Sends the same request body as the kitchen list, but to the device-data URL.
		HttpRequestUtils.postHttpData(req, HttpUtils.getIntelligentDeviceData(), new ICallBack<ResIntelligenKitchenDto>() {

			@Override
			public void success(ResIntelligenKitchenDto obj) {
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
				if(callBack != null){
					callBack.getListError("获取数据失败");
				}
			}
		}, ResIntelligenKitchenDto.class).setConnectTimeout(60000, 60000);
	}
}
