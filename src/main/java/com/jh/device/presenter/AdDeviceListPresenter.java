/*
 * Loads paged lists of advertising machines and deletes single machines, passing each outcome to a
 * view callback held through a WeakReference. Both requests follow the same rule: a reply counts
 * as success only when it is non-null and its IsSuccess flag is set. Otherwise the server message
 * goes to the matching error method, or null when no body came back, and transport failures pass
 * their error text instead.
 */
package com.jh.device.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.device.interfaces.AdDeviceListCallBack;
import com.jh.device.net.PatrolManagerContants;
import com.jh.device.net.param.AdDelDeviceParam;
import com.jh.device.net.param.AdDeviceListParam;
import com.jh.device.net.returndto.AdDeviceListDto;
import com.jh.device.net.returndto.AdDeviceSaveDto;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.lang.ref.WeakReference;

public class AdDeviceListPresenter {

	private WeakReference<AdDeviceListCallBack> callBack;
	private Context context;
	
	public AdDeviceListPresenter(AdDeviceListCallBack adDeviceListCallBack){
		this.callBack = new WeakReference<AdDeviceListCallBack>(adDeviceListCallBack);
		// The callback must be non-null when the presenter is built, because its context is read
		// at once.
		this.context = callBack.get().getContext();
	}
	
	public void getList(int pageNo){
		AdDeviceListParam param = new AdDeviceListParam();
		param.setAppId(AppSystem.getInstance().getAppId());
		// Page size is fixed at 20; only the page number comes from the caller.
		param.setPageSize(20);
		param.setPageNo(pageNo);
		HttpRequestUtils.postHttpData(param, PatrolManagerContants.getAdvertisMachineList(), new ICallBack<AdDeviceListDto>() {

			@Override
			public void success(AdDeviceListDto obj) {
				if(obj != null && obj.isIsSuccess()){
					// Only the Content list is handed on, not the whole reply.
					callBack.get().getListSuccess(obj.getContent());
				}else {
					callBack.get().getListError(obj != null ? obj.getMessage() : null);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				callBack.get().getListError(errMsg);
			}
		}, AdDeviceListDto.class);
	}
	
	/**
	 * Sends only the machine id; unlike getList, no app id is set on this request.
	 */
	public void delAdDevice(String id){
		AdDelDeviceParam delDeviceParam = new AdDelDeviceParam();
		delDeviceParam.setId(id);
		HttpRequestUtils.postHttpData(delDeviceParam, PatrolManagerContants.deleteAdvertisMachine(), new ICallBack<AdDeviceSaveDto>() {

			@Override
			public void success(AdDeviceSaveDto obj) {
				if(obj != null && obj.isIsSuccess()){
					callBack.get().delDeviceSuccess(obj);
				}else {
					callBack.get().delDeviceError(obj != null ? obj.getMessage() : null);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				callBack.get().delDeviceError(errMsg);
			}
		}, AdDeviceSaveDto.class);
	}
}
