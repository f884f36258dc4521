/* Stand-in for the maker's framework: com.jh.jhtool.netwok.CommonHttpGetTask, one GET request started by HttpRequestUtils.getHttpData. */
package com.jh.jhtool.netwok;

import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.lang.reflect.Type;

/** A GET request; the reply goes to the callback like that of a post. */
public class CommonHttpGetTask extends CommonHttpTask {

    CommonHttpGetTask(String url, JHRequestSettingParam param, ICallBack<?> callBack, Type resultType) {
        super(url, null, null, param, callBack, resultType);
    }
}
