/*
 * Opens violation-lookup pages in the app's embedded web view. Each method appends query
 * parameters to a base URL from HttpUtils and starts a JHWebReflection web view with the result.
 * Every URL carries jhWebView=1 and hideShare=1. The base is used as is, so the appended text
 * starts straight with the first parameter name. Values are concatenated without URL encoding.
 */
package com.jh.einfo.utils;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

public class WebViewUtil {

	public static void show2GViolationWeb(Context mContext) {
		JHWebViewData jhWebViewData = new JHWebViewData();
		// The 2G page identifies the viewer by the last logged-in user and the login organisation,
		// not by a store id.
		String userId = ILoginService.getIntance().getLastUserId();
		String orgId = ContextDTO.getInstance().getLoginOrg();
		String appId = AppSystem.getInstance().getAppId();
		jhWebViewData.setUrl(HttpUtils.get2GViolationWeb() + "userId="+
				userId+"&AppId="+appId+"&orgId="+orgId+"&jhWebView=1&hideShare=1");
		JHWebReflection.startJHWebview(mContext, jhWebViewData);
	}
	/**
	 * B类型商户违规件查询
	 * @param mContext
	 * @param sId
	 */
	public static void show2BViolationWeb(Context mContext, String sId) {
		JHWebViewData jhWebViewData = new JHWebViewData();
		// Type=1 marks a B-type merchant, and show2CViolationWeb sends Type=2 for C-type
		// merchants.
		jhWebViewData.setUrl(HttpUtils.getViolationWeb() + "Type=1&StoreId="
				+ sId + "&AppId=" + AppSystem.getInstance().getAppId()+"&jhWebView=1&hideShare=1");
		JHWebReflection.startJHWebview(mContext, jhWebViewData);
	}
	/**
	 * C类型商户违规件查询
	 * @param mContext
	 * @param sId
	 */
	public static void show2CViolationWeb(Context mContext, String sId) {
		JHWebViewData jhWebViewData = new JHWebViewData();
		jhWebViewData.setUrl(HttpUtils.getViolationWeb() + "Type=2&StoreId=" + sId + "&AppId="
                + AppSystem.getInstance().getAppId()+"&jhWebView=1&hideShare=1");
		JHWebReflection.startJHWebview(mContext, jhWebViewData);
	}
	
	
	
	public static void showViolationWeb(Context mContext, String typeId,
			String sId) {
		JHWebViewData jhWebViewData = new JHWebViewData();
		// The caller chooses the type code: typeId "1" gives the same URL as show2BViolationWeb
		// with the same store id.
		jhWebViewData.setUrl(HttpUtils.getViolationWeb() + "Type=" + typeId
				+ "&StoreId=" + sId + "&AppId="
				+ AppSystem.getInstance().getAppId()+"&jhWebView=1&hideShare=1");

		JHWebReflection.startJHWebview(mContext, jhWebViewData);
	}
}
