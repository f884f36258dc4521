/*
 * Builds the values sent to the backend with each request: a header map and a refresh-token
 * request, both read from shared preferences. getAddHttpHeader prefers a token saved by saveToken.
 * If none is saved, it takes the fourth "@@"-separated field of the login token message.
 * getJHRequeHeaderstSetting wraps those headers into a request setting. getRefreshReaquest reads
 * the second field of the same message. The version header carries a day-based stamp only when the
 * gray-scale flag is set, and is empty otherwise.
 */
package com.jh.jhpay.getpayinfo.requestheader;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhpay.getpayinfo.bean.RefreshTokenRequestBean;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 设置请求接口时传递给后端参数
 */
public class SetRequesParam {

	/**
	 * Preference key under which saveToken writes and getAddHttpHeader reads the token.
	 */
	private static  String ORDER_MEAL_COMPONENT_TOKEN = "order_meal_component_token";
	public static HashMap<String, String> getAddHttpHeader() {
		HashMap<String, String> headerMap = new HashMap<String, String>();
		String token = SharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString(ORDER_MEAL_COMPONENT_TOKEN);
		// Fallback when nothing is saved: any exception, such as a missing message or fewer than
		// four fields, leaves token as it was read.
		if (TextUtils.isEmpty(token)){//补救措施
			try {
				token = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[3];
			}catch (Exception e){

			}
		}
		// The token is put even when it is still empty or null.
		headerMap.put("JH-Token", token);
		String appId = AppSystem.getInstance().getAppId();
		headerMap.put("JH-AppId", appId);
		boolean isopen_grayscaletest = SharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getBoolean("isopen_grayscaletest");
		if (isopen_grayscaletest) {
			String timeStamp = getTimeStamp();
			headerMap.put("JH-Version", timeStamp);
		}else {
			headerMap.put("JH-Version", "");
		}
		return headerMap;
	}

	public static JHRequestSettingParam getJHRequeHeaderstSetting() {
		JHRequestSettingParam jhRequestSettingParam = new JHRequestSettingParam();
		jhRequestSettingParam.setHeaderMap(getAddHttpHeader());
		// Headers are rebuilt on every call, so a token saved later is picked up by the next
		// setting object.
		jhRequestSettingParam.setThrow401(true);
		return jhRequestSettingParam;
	}

	/**
	 * 获取刷新token的请求参数
	 * @return RefreshTokenRequestBean
	 */
	public static RefreshTokenRequestBean getRefreshReaquest() {
		RefreshTokenRequestBean refreshTokenRequest = new RefreshTokenRequestBean();
		refreshTokenRequest.setUserId(ContextDTO.getUserId());
		String refreshToken = "";
		try {
			// Index 1 of the "@@" split; if the read or split fails, the empty string is sent.
			refreshToken = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[1];
		}catch (Exception e){

		}
		refreshTokenRequest.setRefreshToken(refreshToken);
		return refreshTokenRequest;
	}

	public static void  saveToken(String token){
		// Null or empty input is ignored, so the previously saved token stays in place.
		if (!TextUtils.isEmpty(token)){
			SharedPreferencesUtils.init(AppSystem.getInstance().getContext()).putString(ORDER_MEAL_COMPONENT_TOKEN,token);
		}
	}
	/**
	 * 获取版本
	 */
	private static String getTimeStamp() {
		// Yields "A" plus two-digit month and two-digit day, e.g. month 3, day 5 gives "A0305".
		SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
		long time = System.currentTimeMillis();
		String timeStamp = sdf.format(time);
		return "A" + timeStamp;
	}
}
