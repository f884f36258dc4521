/* Stand-in for another component's implementation: the AMap component's request parameters. */
package com.jh.amapcomponent.supermap.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

public class ParamUtils {
    public static String getAppId() {
        return AppSystem.getInstance().getAppId();
    }

    public static String getUserId() {
        return ContextDTO.getCurrentUserId();
    }
}
