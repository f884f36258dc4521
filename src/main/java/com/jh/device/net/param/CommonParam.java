package com.jh.device.net.param;

import com.jh.common.bean.ContextDTO;
import com.jh.system.application.AppSystem;

/**
 * Fields every device request carries: the app and the signed-in user.
 */
public class CommonParam {
    protected String AppId;
    protected String UserId;

    /** The app id and the current user's id, read now. */
    public static CommonParam getCommonParam() {
        CommonParam param = new CommonParam();
        param.setAppId(AppSystem.getInstance().getAppId());
        param.setUserId(ContextDTO.getCurrentUserId());
        return param;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
