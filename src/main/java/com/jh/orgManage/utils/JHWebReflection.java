package com.jh.orgManage.utils;

import android.content.Context;

import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * Opens a page (e.g. the organisation structure) in the web view component.
 */
public class JHWebReflection {
    public static void startJHWebview(Context context, JHWebViewData data) {
        com.jh.templateinterface.reflect.JHWebReflection.startJHWebview(context, data);
    }
}
