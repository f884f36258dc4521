/*
 * Fetches reform counts for the logged-in user and passes them to the view given at construction.
 * The request carries app, org and user ids, a fixed client type, the JustMe flag and the handle
 * type. A response with a false success flag is reported through the error method with the
 * server's message, as are transport failures.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.RefromNumView;
import com.jh.precisecontrolcom.selfexamination.model.req.ReqRefromNum;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromNum;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class RefromNumPresenter {
     private Context mContext;
	private RefromNumView mRefromNumView;

	public RefromNumPresenter(Context context, RefromNumView refromNumView) {
		mContext = context;
		mRefromNumView = refromNumView;
	}
	
	public void requestRefromNum(boolean JustMe,String HandleType) {
		ReqRefromNum req = new ReqRefromNum();
		req.setAppId(ParamUtils.getAppId());
		req.setOrgId(ParamUtils.getOrgId());
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		// Client type is always sent as "2"; callers cannot change it.
		req.setClientType("2");
		req.setJustMe(JustMe);
		req.setHandleType(HandleType);
		
		HttpRequestUtils.postHttpData(req, HttpUtils.requestGetReformNum(), new ICallBack<ResRefromNum>() {
			@Override
			public void success(ResRefromNum obj) {
				// The view gets the counts only when a response arrives and its flag is true.
				if(obj.isIsSuccess()){
					if(mRefromNumView != null){
						mRefromNumView.refromNumSuccess(obj);
					}
				}else{
					if(mRefromNumView != null){
						mRefromNumView.refromNumError(obj.getMessage());
					}
				}
			}
			
			@Override
			public void fail(String errMsg, boolean noNetWork) {
				// The null checks cover a null view passed to the constructor; results are then
				// dropped.
				if(mRefromNumView != null){
					mRefromNumView.refromNumError(errMsg);
				}
			}
		}, ResRefromNum.class);
	}

}
