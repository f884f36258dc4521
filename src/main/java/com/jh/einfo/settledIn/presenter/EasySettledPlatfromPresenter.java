/*
 * Asks the server which settlement modes are available for the current app and user, then passes
 * the simple value and the OperMore value to EasySettledPlatfromView. A null or unsuccessful
 * response is handled like a transport failure, with a toast followed by getSettleTypeFail.
 * Nothing happens in either callback once view is null, and the context is used only for the
 * toast.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.settledIn.interfaces.EasySettledPlatfromView;
import com.jh.einfo.settledIn.net.req.SettleTypeRequest;
import com.jh.einfo.settledIn.net.resp.SettleTypeResponse;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class EasySettledPlatfromPresenter {
	private EasySettledPlatfromView view;
	private Context mContext;
	
	public EasySettledPlatfromPresenter(Context context, EasySettledPlatfromView view){
		mContext = context;
		this.view = view;
	}

	/**
	 * 查询入驻方式
	 */
	public void checkSettleStytle() {
		SettleTypeRequest request = new SettleTypeRequest();
		request.setAppId(AppSystem.getInstance().getAppId());
		request.setUserId(ContextDTO.getCurrentUserId());
		HttpRequestUtils.postHttpData(request, HttpUtils.getSettleType(), new ICallBack<SettleTypeResponse>() {

			@Override
			public void success(SettleTypeResponse response) {
				if (view != null) {
					if (response != null && response.isSuccess()) {
						view.getSettleTypeSuccess(response.getSimple(),response.getOperMore());
					} else {
						Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
						view.getSettleTypeFail();
					}
					
				}
				
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (view != null) {
					Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
					view.getSettleTypeFail();
				}
				
			}
		}, SettleTypeResponse.class);
	}
	
}
