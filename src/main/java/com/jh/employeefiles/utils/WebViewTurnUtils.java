/*
 * Opens an exam page in the in-app web view by adding flag and type query parameters to a given
 * URL.
 */
package com.jh.employeefiles.utils;

import android.content.Context;

import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

public class WebViewTurnUtils {

	/**
	 * 跳转到考试界面
	 */
	public static void goToExamp(final Context activity, final String flag,String url) {
        // The parameters are joined with "&", so url must already contain a "?" query. For
        // example, "x?id=1" with flag "2" gives "x?id=1&flag=2&type=3".
        String userExa = url + "&flag=" + flag + "&type=3";
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle("");
        jhWebViewData.setUrl(userExa);
        JHWebReflection.startJHWebview(activity, jhWebViewData);
	}
}
