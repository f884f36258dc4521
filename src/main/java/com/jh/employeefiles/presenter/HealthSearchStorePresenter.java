/*
 * Searches stores by name within an area, level and type, and reports the matches through
 * HealthSearchStoreView. The search fields come from the caller. The app id, the orgId from the
 * appId.xml asset and the last logged-in user id are added from app-wide state.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.HealthSearchStoreView;
import com.jh.employeefiles.tasks.req.HealthSearchStoreRequest;
import com.jh.employeefiles.tasks.res.HealthSearchStoreResponse;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class HealthSearchStorePresenter {
    private Context context;
    private HealthSearchStoreView view;

    public HealthSearchStorePresenter(Context context, HealthSearchStoreView view){
        this.context = context;
        this.view = view;
    }

    /**
     * Posts to the same getAreaStoreByType endpoint as HealthOverdueStorePresenter, adding
     * searchName and sending type as an int rather than a string.
     */
    public void search(String searchName, String areaCode, int level, int type){
        HealthSearchStoreRequest request = new HealthSearchStoreRequest();
        request.setSearchName(searchName);
        request.setAreaCode(areaCode);
        request.setLevel(level);
        request.setType(type);
        request.setAppId(AppSystem.getInstance().getAppId());
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        request.setOrgId(orgId);
        request.setUserId(ILoginService.getIntance().getLastUserId());
        HttpUtil.getHttpData(request, HttpUtils.getAreaStoreByType(), new ICallBack<HealthSearchStoreResponse>() {
            @Override
            public void success(HealthSearchStoreResponse healthSearchStoreResponse) {
                // A null body and a server failure give searchFail(true, false). The no-network
                // flag is passed on only from the transport fail path.
                if (healthSearchStoreResponse == null || !healthSearchStoreResponse.isSuccess()){
                    view.searchFail(true, false);
                    return;
                }
                view.searchSuccess(healthSearchStoreResponse.getContent());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.searchFail(true, isNoNetWork);
            }
        }, HealthSearchStoreResponse.class);
    }

}
