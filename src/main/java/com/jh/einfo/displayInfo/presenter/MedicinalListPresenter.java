/*
 * Builds a drug-store list query and posts it through HttpRequestUtils. The query carries an
 * optional company-name filter, the given page index and the app, org and user ids read from
 * ParamUtils. The parsed ResDrugStores goes back to the IMedicinalListView given at construction.
 * The server's IsSuccess flag chooses between the view's success and error callbacks. A transport
 * failure becomes a localized generic message.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IMedicinalListView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqDrugStores;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResDrugStores;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einfo.utils.ParamUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MedicinalListPresenter {

    /**
     * View that receives either the whole ResDrugStores reply or an error message string.
     */
    private IMedicinalListView callBack;
    /**
     * Kept only to resolve the localized error string in the failure callback.
     */
    private Context context;

    public MedicinalListPresenter(Context context, IMedicinalListView callBack) {
        super();
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Page size is fixed at 20 and pageIndex is passed through unchanged. A null or empty
     * companyName leaves CompanyName null, so the request carries no name filter.
     */
    public void requestMainUnitList(String companyName, int pageIndex) {
        ReqDrugStores request = new ReqDrugStores();
        request.setPageSize(20);
        request.setPageIndex(pageIndex);
        if (!TextUtils.isEmpty(companyName)) {
            request.setCompanyName(companyName);
        }
        request.setAppId(ParamUtils.getAppId());
        request.setOrgId(ParamUtils.getOrgId());
        request.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(request, HttpUtils.getDrugstores(), new ICallBack<ResDrugStores>() {

            @Override
            public void success(ResDrugStores obj) {
                // A reply that parsed but has IsSuccess false forwards the server's own Message
                // text rather than the generic resource string.
                if (obj.isIsSuccess()) {
                    if (callBack != null)
                        callBack.getMedicinalListSuccess(obj);
                } else {
                    callBack.getMedicinalListError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // errMsg and isNoNetWork are both ignored here. Every transport failure shows the
                // same string resource.
                if (callBack != null)
                    callBack.getMedicinalListError(context.getString(R.string.entity_getdata_error));
            }
        }, ResDrugStores.class);
    }
}
