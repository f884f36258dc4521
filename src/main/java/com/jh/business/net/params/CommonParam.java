package com.jh.business.net.params;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

/**
 * The fields every enforcement request carries: the app, the user and the organisation.
 */
public class CommonParam {
    private String AppId;
    private String UserId;
    private String OrgId;

    /** The fields of the signed-in user. */
    public static CommonParam getCommonParam() {
        CommonParam param = new CommonParam();
        param.AppId = AppSystem.getInstance().getAppId();
        param.UserId = ContextDTO.getCurrentUserId();
        param.OrgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        return param;
    }

    public String getAppId() {
        return AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getOrgId() {
        return OrgId;
    }
}
