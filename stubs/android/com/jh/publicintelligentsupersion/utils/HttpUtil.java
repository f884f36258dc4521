/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.HttpUtil */
package com.jh.publicintelligentsupersion.utils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;

/**
 * Posts a request as JSON (a String as it is) to the URL through the framework's
 * HttpRequestUtils, and hands the reply, parsed into resultClass, to the callback on the main
 * thread.
 */
public class HttpUtil {

    public static <T> void getHttpData(Object request, String url, final ICallBack<T> callBack, Class<? extends T> resultClass) {
        HttpRequestUtils.postHttpData(request, url, new com.jh.jhtool.netwok.callbacks.ICallBack<T>() {
            @Override
            public void success(T t) {
                if (callBack != null) {
                    callBack.success(t);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callBack != null) {
                    callBack.fail(errMsg, isNoNetWork);
                }
            }
        }, resultClass);
    }
}
