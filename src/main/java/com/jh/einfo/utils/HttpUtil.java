package com.jh.einfo.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.NetStatus;

/**
 * Posts a request for data: without a network the callback hears so at once (isNoNetWork true) and
 * no request is sent; otherwise the request goes out as JSON and the reply, parsed into the given
 * class, comes back to the callback on the main thread.
 */
public class HttpUtil {

    private HttpUtil() {
    }

    public static <T> void getHttpDatas(Object request, String url, ICallBack<T> callBack, Class<T> resultClass) {
        if (AppSystem.getInstance().getContext() != null && !NetStatus.hasNet(AppSystem.getInstance().getContext())) {
            if (callBack != null) {
                callBack.fail("网络不可用", true);
            }
            return;
        }
        HttpRequestUtils.postHttpData(request, url, callBack, resultClass);
    }
}
