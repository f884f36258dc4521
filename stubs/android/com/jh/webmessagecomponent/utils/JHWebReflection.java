/* Stand-in for another component's implementation: the web message component's helper that opens a page in the web view component. */
package com.jh.webmessagecomponent.utils;

import android.content.Context;

import com.jh.webviewinterface.dto.JHWebViewData;

public class JHWebReflection {
    /** Opens the page through the web view component (see com.jh.templateinterface.reflect.JHWebReflection). */
    public static void startJHWebview(Context context, JHWebViewData data) {
        com.jh.templateinterface.reflect.JHWebReflection.startJHWebview(context, data);
    }
}
