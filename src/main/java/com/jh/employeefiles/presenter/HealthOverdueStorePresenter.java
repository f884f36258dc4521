/*
 * Fetches the stores of one area that match a type, for the overdue health view, and passes the
 * content to HealthOverdueStoreView. Area code, level and type come from the caller. The app id,
 * the orgId from the appId.xml asset and the last logged-in user id come from app-wide state.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.HealthOverdueStoreView;
import com.jh.employeefiles.tasks.req.HealthOverdueStoreRequest;
import com.jh.employeefiles.tasks.res.HealthOverdueStoreResponse;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class HealthOverdueStorePresenter {
    private Context context;
    private HealthOverdueStoreView view;

    public HealthOverdueStorePresenter(Context context, HealthOverdueStoreView view){
        this.context = context;
        this.view = view;
    }

    /**
     * type is a string here and is sent as given. It goes to the getAreaStoreByType endpoint,
     * which HealthSearchStorePresenter also uses with an integer type and a search name.
     */
    public void overdueStore(String areaCode, int level, String type){
        HealthOverdueStoreRequest request = new HealthOverdueStoreRequest();
        request.setAreaCode(areaCode);
        request.setLevel(level);
        request.setType(type);
        request.setAppId(AppSystem.getInstance().getAppId());
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        request.setOrgId(orgId);
        request.setUserId(ILoginService.getIntance().getLastUserId());
        HttpUtil.getHttpData(request, HttpUtils.getAreaStoreByType(), new ICallBack<HealthOverdueStoreResponse>() {
            @Override
            public void success(HealthOverdueStoreResponse healthOverdueStoreResponse) {
                // A null body and a server failure give overdueStoreFail(true, false). Only a
                // transport failure passes on the no-network flag.
                if (healthOverdueStoreResponse == null || !healthOverdueStoreResponse.isSuccess()){
                    view.overdueStoreFail(true, false);
                    return;
                }
                view.overdueStoreSuccess(healthOverdueStoreResponse.getContent());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.overdueStoreFail(true, isNoNetWork);
            }
        }, HealthOverdueStoreResponse.class);
    }

}
