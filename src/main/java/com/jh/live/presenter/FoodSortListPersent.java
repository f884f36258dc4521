/*
 * Presenter that requests a page of food map annotations and passes the result to its view.
 * getNetData builds a ReqFoodSortList from the app id, the last user id, the paging values, the
 * map center and an org id, then posts it. The callback reports back through IFoodSortView.
 */
package com.jh.live.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.interfaces.IFoodSort;
import com.jh.live.tasks.dtos.requests.ReqFoodSortList;
import com.jh.live.tasks.dtos.results.ResFoodSortList;
import com.jh.live.utils.HttpUtils;

import java.util.List;

public class FoodSortListPersent implements IFoodSort.IFoodSortPersent {
    private IFoodSort.IFoodSortView mView;
    private Context context;
    private String orgid;
    public FoodSortListPersent(Context context, IFoodSort.IFoodSortView view){
        this.context = context;
        this.mView = view;
        // Read once from the appId.xml asset at construction, then reused for every request.
        orgid = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
    }
    @Override
    public void getNetData(String code, int pageIndex, int pageSize, String centerLot, String centerLon) {
        ReqFoodSortList reqFoodSortList = new ReqFoodSortList();
        reqFoodSortList.setAppId(AppSystem.getInstance().getAppId());
        reqFoodSortList.setUserId(ILoginService.getIntance().getLastUserId());
        reqFoodSortList.setPageNo(pageIndex);
        reqFoodSortList.setCode(code);
        reqFoodSortList.setPageSize(pageSize);
        // centerLot is sent as the latitude.
        reqFoodSortList.setCenterLat(centerLot);
        reqFoodSortList.setCenterLon(centerLon);
        reqFoodSortList.setOrgId(orgid);
        HttpRequestUtils.postHttpData(reqFoodSortList, HttpUtils.getFoodSortList(), new ICallBack<ResFoodSortList>() {
            @Override
            public void success(ResFoodSortList obj) {
                if (obj != null && obj.isIsSuccess() && obj.getContent() != null){
                    List<ResFoodSortList.ContentBean.MapAnnotationInfoListBean> datas = obj.getContent().getMapAnnotationInfoList();
                    if (datas != null && datas.size() > 0){
                        // Only the first annotation info entry is used. A successful response
                        // whose list is null or empty calls neither view method, so the view gets
                        // no callback at all.
                        mView.setViewDataSuccess(datas.get(0).getCount(), datas.get(0).getMapAnnotationList());
                    }
                } else {
                    // A null, unsuccessful or content-less response is reported with an empty
                    // message and no-network set to false.
                    mView.setViewDataError("", false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.setViewDataError(errMsg, isNoNetWork);
            }
        }, ResFoodSortList.class);
    }
}
