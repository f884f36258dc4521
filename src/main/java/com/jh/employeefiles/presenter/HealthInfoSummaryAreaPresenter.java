/*
 * Loads the area data for the health summary screen in one asynchronous request and reports it
 * through HealthInfoSummaryAreaView. Apart from the fixed type "3", every request field comes from
 * app-wide state. These are the app id, the orgId read from the appId.xml asset and the last
 * logged-in user id.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.HealthInfoSummaryAreaView;
import com.jh.employeefiles.tasks.req.HealthInfoSummaryAreaRequest;
import com.jh.employeefiles.tasks.res.HealthInfoSummaryAreaResponse;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class HealthInfoSummaryAreaPresenter {

    private Context context;
    private HealthInfoSummaryAreaView view;

    public HealthInfoSummaryAreaPresenter(Context context, HealthInfoSummaryAreaView view){
        this.context = context;
        this.view = view;
    }

    /**
     * Takes no arguments. Each call reads the asset file and login state again, so it picks up a
     * changed user.
     */
    public void getArea(){
        HealthInfoSummaryAreaRequest request = new HealthInfoSummaryAreaRequest();
        request.setType("3");
        request.setAppId(AppSystem.getInstance().getAppId());
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        request.setOrgId(orgId);
        request.setUserId(ILoginService.getIntance().getLastUserId());
        HttpUtil.getHttpData(request, HttpUtils.getArea(), new ICallBack<HealthInfoSummaryAreaResponse>() {
            @Override
            public void success(HealthInfoSummaryAreaResponse healthInfoSummaryAreaResponse) {
                // A null body and an isSuccess of false are handled alike, as onAreaFail(true,
                // false). The second flag can therefore be true only for a transport failure that
                // reports no network.
                if (healthInfoSummaryAreaResponse == null || !healthInfoSummaryAreaResponse.isSuccess()){
                    view.onAreaFail(true, false);
                    return;
                }
                view.onAreaSuccess(healthInfoSummaryAreaResponse.getContent());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.onAreaFail(true, isNoNetWork);
            }
        }, HealthInfoSummaryAreaResponse.class);
    }

}
