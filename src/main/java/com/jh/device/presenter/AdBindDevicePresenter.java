/*
 * Saves an advertising machine on the server from a serial number and a remark, and reports the
 * outcome to a view callback. The request is filled with the current app id and logged-in user id,
 * then posted to the save endpoint. The callback is held only through a WeakReference and
 * dereferenced inside each response handler.
 */
package com.jh.device.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.device.interfaces.AdBindDeviceCallBack;
import com.jh.device.net.PatrolManagerContants;
import com.jh.device.net.param.AdDeviceAddParam;
import com.jh.device.net.returndto.AdDeviceSaveDto;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.lang.ref.WeakReference;

public class AdBindDevicePresenter {

	private WeakReference<AdBindDeviceCallBack> callback;

	public AdBindDevicePresenter(AdBindDeviceCallBack bindDeviceCallBack) {
		this.callback = new WeakReference<AdBindDeviceCallBack>(bindDeviceCallBack);
	}

	public void bindDevice(String SN, String Remark){
		AdDeviceAddParam addParam = new AdDeviceAddParam();
		addParam.setAppId(AppSystem.getInstance().getAppId());
		// Id is always sent empty from here, so callers cannot pass an existing record's id
		// through this method.
		addParam.setId("");
		addParam.setUserId(ILoginService.getIntance().getLoginUserId());
		addParam.setSN(SN);
		addParam.setRemark(Remark);
		HttpRequestUtils.postHttpData(addParam, PatrolManagerContants.saveAdvertisMachine(), new ICallBack<AdDeviceSaveDto>() {

			@Override
			public void success(AdDeviceSaveDto obj) {
				// Counts as success only when a body arrived and its IsSuccess flag is set;
				// otherwise the server message, or null when there is no body, goes to
				// bindDeviceError.
				if(obj != null && obj.isIsSuccess()){
					callback.get().bindDeviceSUccess(obj);
				}else {
					callback.get().bindDeviceError(obj != null ? obj.getMessage() : null);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				callback.get().bindDeviceError(errMsg);
			}
		}, AdDeviceSaveDto.class);
	}

}
