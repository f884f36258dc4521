/*
 * Sends a reform message for one reform record and reports the result to the view given at
 * construction. The request carries the reform id plus app, org and logged-in user ids. The
 * response's success flag decides between the view's success and error methods.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.RefromMessageView;
import com.jh.precisecontrolcom.selfexamination.model.req.ReqSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.model.res.ResSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class RefromMessagePresenter {
     private Context mContext;
	private RefromMessageView mRefromMessageView;

	public RefromMessagePresenter(Context context, RefromMessageView refromMessageView) {
		mContext = context;
		mRefromMessageView = refromMessageView;
	}
	
	/**
	 * Posts to the send-reform-message endpoint, not the reform list endpoint.
	 */
	public void requestRefromManger(String reformId) {
		ReqSendRefromMessage req = new ReqSendRefromMessage();
		req.setReformId(reformId);
		req.setAppId(ParamUtils.getAppId());
		req.setOrgId(ParamUtils.getOrgId());
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		
		HttpRequestUtils.postHttpData(req, HttpUtils.requestSendReformMessage(), new ICallBack<ResSendRefromMessage>() {
			@Override
			public void success(ResSendRefromMessage obj) {
				// A false flag from the server is treated as an error and its message is
				// forwarded.
				if(obj.isIsSuccess()){
					if(mRefromMessageView != null){
						mRefromMessageView.refromMessageSuccess(obj);
					}
				}else{
					if(mRefromMessageView != null){
						mRefromMessageView.refromMessageError(obj.getMessage());
					}
				}
			}
			
			@Override
			public void fail(String errMsg, boolean noNetWork) {
				// Network or transport failures reuse the same error method with the callback's
				// message, dropping the no-network flag.
				if(mRefromMessageView != null){
					mRefromMessageView.refromMessageError(errMsg);
				}
			}
		}, ResSendRefromMessage.class);
	}

}
