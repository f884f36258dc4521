/*
 * Searches maintenance companies by an optional name, one page of 20 at a time, and reports the
 * reply to one view. The request also carries the user, app and org ids from ParamUtils. Server
 * refusals forward the server message, and transport failures give the generic
 * entity_getdata_error text.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IMainUnitListView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqMaintainsList;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResMaintainsList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einfo.utils.ParamUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MainUnitListPresenter {

    private Context context;
    private IMainUnitListView mainUnitListView;
    /**
     * Replaced on every call; it is only read while the post is built within that same call.
     */
    private ReqMaintainsList reqMaintainsList;

    public MainUnitListPresenter(Context context, IMainUnitListView mainUnitListView) {
        this.context = context;
        this.mainUnitListView = mainUnitListView;
    }

    /**
     * 根据关键字  获取维保公司
     * @param name
     * @param index
     */
    public void requestMainUnitList(String name,int index) {
        reqMaintainsList = new ReqMaintainsList();
        // A null or empty name leaves companyName unset rather than sending an empty string.
        if (!TextUtils.isEmpty(name)){
            reqMaintainsList.setCompanyName(name);
        }
        reqMaintainsList.setPageIndex(index);
        reqMaintainsList.setPageSize(20);
        reqMaintainsList.setUserId(ParamUtils.getUserId());
        reqMaintainsList.setAppId(ParamUtils.getAppId());
        reqMaintainsList.setOrgId(ParamUtils.getOrgId());

        // Each call posts its own request and gets its own reply callback; nothing here cancels or
        // orders earlier calls.
        HttpRequestUtils.postHttpData(reqMaintainsList, HttpUtils.getMaintains(), new ICallBack<ResMaintainsList>() {
            @Override
            public void success(ResMaintainsList obj) {
                if (obj.isIsSuccess()){
                    if (mainUnitListView != null){
                        mainUnitListView.getMainUnitListSuccess(obj);
                    }
                }else {
                    mainUnitListView.getMainUnitListError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mainUnitListView != null){
                    // The library's errMsg and isNoNetWork are dropped in favour of the fixed
                    // localized text.
                    mainUnitListView.getMainUnitListError(context.getString(R.string.entity_getdata_error));
                }
            }
        },ResMaintainsList.class);
    }
}
