/*
 * Loads pages of reform records from one list endpoint in two ways: filtered by reform states, the
 * JustMe flag and handle type, or by store ids for history. Both build a request carrying app, org
 * and logged-in user ids, post it, and hand the parsed response to the view. A transport failure
 * and a response whose success flag is false both reach the same error method, the latter with the
 * server's message.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.RefromManagerView;
import com.jh.precisecontrolcom.selfexamination.model.req.ReqRefromManager;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromManger;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.List;

public class RefromMangerPresenter {
     private Context mContext;
	private RefromManagerView mRefromMangerView;

	public RefromMangerPresenter(Context context,RefromManagerView refromManagerView) {
		mContext = context;
		mRefromMangerView = refromManagerView;
	}
	
	/**
	 * Page size is fixed at 20, so PageIndex picks which block of 20 records is requested.
	 */
	public void requestRefromManger(List<String> reformStateList,boolean JustMe, int PageIndex,String HandleType) {
		ReqRefromManager req = new ReqRefromManager();
		req.setReformStateList(reformStateList);
		req.setJustMe(JustMe);
		req.setPageIndex(PageIndex);
		req.setPageSize(20);
		req.setAppId(ParamUtils.getAppId());
		req.setOrgId(ParamUtils.getOrgId());
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		req.setHandleType(HandleType);
		
		
		HttpRequestUtils.postHttpData(req, HttpUtils.requestGetReformList(), new ICallBack<ResRefromManger>() {
			@Override
			public void success(ResRefromManger obj) {
				// A delivered response can still report failure; only a true flag counts as
				// success, otherwise its message goes to the error callback.
				if(obj.isIsSuccess()){
					if(mRefromMangerView != null){
						mRefromMangerView.refromMangerSuccess(obj);
					}
				}else{
					if(mRefromMangerView != null){
						mRefromMangerView.refromManagerError(obj.getMessage());
					}
				}
			}
			
			@Override
			public void fail(String errMsg, boolean noNetWork) {
				if(mRefromMangerView != null){
					mRefromMangerView.refromManagerError(errMsg);
				}
			}
		}, ResRefromManger.class);
	}
	
	
	/**
	 * Sets neither reform states, JustMe nor handle type on the new request object, and filters by
	 * store ids instead; it posts to the same endpoint and view callbacks as requestRefromManger.
	 */
	public void requestRefromHistory(List<String> storeIds,int pageIndex){
		ReqRefromManager req = new ReqRefromManager();
		req.setStoreIdList(storeIds);
		req.setPageIndex(pageIndex);
		req.setPageSize(20);
		req.setAppId(ParamUtils.getAppId());
		req.setOrgId(ParamUtils.getOrgId());
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		
		
		HttpRequestUtils.postHttpData(req, HttpUtils.requestGetReformList(), new ICallBack<ResRefromManger>() {
			@Override
			public void success(ResRefromManger obj) {
				if(obj.isIsSuccess()){
					if(mRefromMangerView != null){
						mRefromMangerView.refromMangerSuccess(obj);
					}
				}else{
					if(mRefromMangerView != null){
						mRefromMangerView.refromManagerError(obj.getMessage());
					}
				}
			}
			
			@Override
			public void fail(String errMsg, boolean noNetWork) {
				// Both request methods share this error path, so from the callback alone the view
				// cannot tell which request failed.
				if(mRefromMangerView != null){
					mRefromMangerView.refromManagerError(errMsg);
				}
			}
		}, ResRefromManger.class);

	}

}
