/*
 * Checks whether a store has a given benefit enabled. It posts the app id, benefit code and store
 * id to the benefit endpoint. It then passes either the returned data or an error message to the
 * callback given at construction.
 */
package com.jh.live.personals;

import com.jh.common.app.application.AppSystem;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.personals.callbacks.GetStoreIsBuyAccessCallBack;
import com.jh.live.tasks.dtos.requests.ReqGetStoreAccess;
import com.jh.live.tasks.dtos.results.ResGetStoreAccess;
import com.jh.live.utils.HttpUtils;

public class GetStoreAccessPresenter {
	private GetStoreIsBuyAccessCallBack callBack;

	public GetStoreAccessPresenter(
			GetStoreIsBuyAccessCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * 获取店铺是否启用权益
	 * 
	 * @param code
	 * @param storeId
	 */
	public void getStoreIsBuyAccess(String code, String storeId) {
		ReqGetStoreAccess reqGetStoreAccess = new ReqGetStoreAccess();
		reqGetStoreAccess.setAppId(AppSystem.getInstance().getAppId());
		reqGetStoreAccess.setBenefitCode(code);
		reqGetStoreAccess.setStoreId(storeId);
		
		// The request is serialized and wrapped by hand in an outer param object, giving a body of
		// the form {"param":{...}}.
		String reqS = "{\"param\":" +  GsonUtils.format(reqGetStoreAccess) + "}";
		HttpRequestUtils.postHttpData(reqS, HttpUtils.getBenefitIsEnable(), new ICallBack<ResGetStoreAccess>() {

			@Override
			public void success(ResGetStoreAccess obj) {
				if (obj != null && obj.isIsSuccess() && obj.getData() != null)
                {
                    callBack.getAccessSuccess(obj.getData());
                }
                else
                {
                	// A null reply yields a null message. A reply that failed or carries no data
                	// passes on its own message.
                	callBack.getAccessError(obj != null ? obj.getMessage() : null);
                }
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// Only the error text is forwarded; the isNoNetWork flag is dropped.
				callBack.getAccessError(errMsg);
			}
		}, ResGetStoreAccess.class);
	}
}
