/*
 * Entry point of the video module. The three getters hand out a new FiveInfoImp, VideoControlImpl
 * or VideoToolImpl on every call. startRecodeVideo gates the recording screen in order: a
 * logged-in user, then an available network, then a location fix. The fix is reused if it is under
 * two minutes old, or else awaited from a one-shot listener. gotoRecodeActivity then copies the
 * fix into the start parameters, stores the caller's callback in the shared MFiveVideoCallBack
 * instance and launches RecordedActivity.
 */
package com.jh.video.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.info.fiveimp.FiveInfoImp;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.IVideoControl;
import com.jh.monitorvideointerface.interpackage.IVideoTool;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.netstate.NetStateUtils;
import com.jh.video.activity.RecordedActivity;

public class MonitorVideoImp implements MonitorVideoInterface {
	@Override
	public IFiveInfo getFiveInfo() {
		return new FiveInfoImp();
	}

	@Override
	public IVideoControl getVideoControl() {
		return new VideoControlImpl();
	}

	@Override
	public IVideoTool getVideoUtils() {
		return new VideoToolImpl();
	}

	/**
	 * 开启 拍照/录制活动
	 */
	@Override
	public void startRecodeVideo(final Context context, final FiveVideoStartParam param,
			final OnFiveVideoBack onFiveVideoBack) {
		// Each failed check returns without calling onFiveVideoBack, so the caller gets no
		// callback in that case.
		if (!ILoginService.getIntance().isUserLogin()) {
			LoginActivity.startLogin(context);
			return;
		}
		if (!NetStateUtils.isNetworkAvailable(context)) {
			JHToastUtils.showShortToast("请检查网络后再进入");
			return;
		}
		LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
		// Age is computed in whole seconds by integer division. A fix taken 119,999 ms ago gives
		// 119 and is reused, while one taken 120,000 ms ago gives 120 and triggers a fresh
		// request. A null fix also takes the request path.
		if (info != null && (System.currentTimeMillis() - info.getCurrentTime()) / 1000 < 2 * 60) {
			gotoRecodeActivity(context, info, param, onFiveVideoBack);
		} else {
			LocationUtils.getInstance().registerListener(context, new JHLocationListener() {

				@Override
				public void onLocationChanged(LocationInfo location, boolean isParsedAddress) {
					// The listener removes itself on its first result or error, so a request leads
					// to at most one launch.
					LocationUtils.getInstance().unregisterListener(this);
					gotoRecodeActivity(context, location, param, onFiveVideoBack);
				}

				@Override
				public void onError(String code, String message) {
					LocationUtils.getInstance().unregisterListener(this);
					JHToastUtils.showShortToast("定位失败code:" + code + "，请重新进入");
				}

				@Override
				public void onComponentNotExisted() {

				}
			});
		}
	}

	private void gotoRecodeActivity(Context context, LocationInfo location, FiveVideoStartParam param,
			OnFiveVideoBack onFiveVideoBack) {
		param.setLatitude(location.getLatitude());
		param.setLongitude(location.getLongitude());
		param.setCityCode(location.getCityCode());
		param.setDistrictCode(location.getAdCode());
		// Builds a three-slot array. The first two caller values are kept, and a null array yields
		// two empty strings. A shorter non-null array leaves the missing slots null, and slot 2
		// gets the address.
		String[] fiveparame = param.getFiveParam();
		String[] fiveparameFlag = new String[3];
		if (fiveparame != null) {
			if (fiveparame.length > 0) {
				fiveparameFlag[0] = fiveparame[0];
			}
			if (fiveparame.length > 1) {
				fiveparameFlag[1] = fiveparame[1];
			}
		} else {
			fiveparameFlag[0] = "";
			fiveparameFlag[1] = "";
		}
		fiveparameFlag[2] = location.getAddress();
		param.setFiveParam(fiveparameFlag);
		// When the single address is empty, slot 2 falls back to the first entry of the address
		// list.
		if (TextUtils.isEmpty(location.getAddress()) && location.getAddresses() != null
				&& location.getAddresses().size() > 0) {
			fiveparameFlag[2] = location.getAddresses().get(0);
		}
		// recordVideo receives only the context and param, so the callback has to be reached
		// through this shared instance.
		MFiveVideoCallBack.getInstance().setOnFiveVideoBack(onFiveVideoBack);
		RecordedActivity.recordVideo(context, param);
	}

}
