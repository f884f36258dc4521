/*
 * Fetches the health summary of a single store by its id and reports it through the same
 * HealthInfoSummaryView callbacks that HealthInfoSummaryPresenter uses. Success passes the
 * response content to infoSummarySuccess, and any failure goes to infoSummaryFail.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.employeefiles.inter.HealthInfoSummaryView;
import com.jh.employeefiles.tasks.req.HealthInfoSummaryStoreRequest;
import com.jh.employeefiles.tasks.res.HealthInfoSummaryStoreResponse;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class HealthInfoSummaryStorePresenter {

    private Context context;
    private HealthInfoSummaryView view;

    public HealthInfoSummaryStorePresenter(Context context, HealthInfoSummaryView view){
        this.context = context;
        this.view = view;
    }

    /**
     * Only the store id is set on this request. Unlike the area-based presenters, no app, org or
     * user id is added here.
     */
    public void getInfoSummaryStore(String storeId){
        HealthInfoSummaryStoreRequest request = new HealthInfoSummaryStoreRequest();
        request.setStoreId(storeId);
        HttpUtil.getHttpData(request, HttpUtils.getHealthSummaryByStoreId(), new ICallBack<HealthInfoSummaryStoreResponse>() {
            @Override
            public void success(HealthInfoSummaryStoreResponse healthInfoSummaryStoreResponse) {
                // A null body and a server failure give infoSummaryFail(true, false). The network
                // flag comes only from the transport fail path.
                if (healthInfoSummaryStoreResponse == null || !healthInfoSummaryStoreResponse.isSuccess()){
                    view.infoSummaryFail(true, false);
                    return;
                }
                view.infoSummarySuccess(healthInfoSummaryStoreResponse.getContent());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.infoSummaryFail(true, isNoNetWork);
            }
        }, HealthInfoSummaryStoreResponse.class);
    }

}
