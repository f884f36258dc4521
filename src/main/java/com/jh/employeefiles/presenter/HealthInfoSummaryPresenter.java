/*
 * Fetches the health information summary for one area and level and passes the content to
 * HealthInfoSummaryView. The caller supplies the area code and level. The app id, the orgId from
 * the appId.xml asset and the last logged-in user id are added from app-wide state.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.HealthInfoSummaryView;
import com.jh.employeefiles.tasks.req.HealthInfoSummaryRequest;
import com.jh.employeefiles.tasks.res.HealthInfoSummaryResponse;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class HealthInfoSummaryPresenter {

    private Context context;
    private HealthInfoSummaryView view;

    public HealthInfoSummaryPresenter(Context context, HealthInfoSummaryView view){
        this.context = context;
        this.view = view;

    }

    /**
     * areaCode and level are sent as given, without checks. The org and user ids are read again on
     * every call.
     */
    public void getInfo(String areaCode, int level){
        HealthInfoSummaryRequest request = new HealthInfoSummaryRequest();
        request.setAreaCode(areaCode);
        request.setLevel(level);
        request.setAppId(AppSystem.getInstance().getAppId());
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        request.setOrgId(orgId);
        request.setUserId(ILoginService.getIntance().getLastUserId());
        HttpUtil.getHttpData(request, HttpUtils.getHealthInfoSummaryActivity(), new ICallBack<HealthInfoSummaryResponse>() {
            @Override
            public void success(HealthInfoSummaryResponse healthInfoSummaryResponse) {
                // A null body and a server failure both give infoSummaryFail(true, false). Only
                // the transport fail path can report a missing network.
                if (healthInfoSummaryResponse == null || !healthInfoSummaryResponse.isSuccess()){
                    view.infoSummaryFail(true, false);
                    return;
                }
                view.infoSummarySuccess(healthInfoSummaryResponse.getContent());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.infoSummaryFail(true, isNoNetWork);
            }
        }, HealthInfoSummaryResponse.class);
    }

}
