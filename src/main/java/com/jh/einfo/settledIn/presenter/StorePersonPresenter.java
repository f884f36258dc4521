/*
 * Wraps two web calls for a store's crew list: fetching the persons and submitting additions and
 * deletions. Each method builds a request object and posts it through HttpRequestUtils with an
 * anonymous ICallBack. The outcome goes to the IStorePersonCallBack given at construction. A
 * response that arrives but has isIsSuccess false goes to the same error method as a transport
 * failure, with the server's message in place of errMsg.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.entity.ResGetPersonListDto;
import com.jh.einfo.settledIn.interfaces.IStorePersonCallBack;
import com.jh.einfo.settledIn.net.req.ReqGetPersonList;
import com.jh.einfo.settledIn.net.req.ReqUpdatePerson;
import com.jh.einfo.settledIn.net.resp.InListEntity;
import com.jh.einfo.settledIn.net.resp.ResUpdatePersonDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

public class StorePersonPresenter {
    private IStorePersonCallBack callBack;
    private Context context;

    public StorePersonPresenter(Context mContext, IStorePersonCallBack callBack) {
        this.context = mContext;
        this.callBack = callBack;
    }

    /**
     * Asks only for the first page with a page size of 50, and no later page is ever requested
     * from here.
     */
    public void getPersonList(String storeId) {
        ReqGetPersonList reqGetPersonList = new ReqGetPersonList();
        reqGetPersonList.setStoreId(storeId);
        reqGetPersonList.setPageIndex("1");
        reqGetPersonList.setPageSize("50");
        HttpRequestUtils.postHttpData(reqGetPersonList, HttpUtils.getCrewList(), new ICallBack<ResGetPersonListDto>() {
            @Override
            public void success(ResGetPersonListDto obj) {
                // The transport call worked, so the response's own success flag decides which
                // callback method fires.
                if (obj.isIsSuccess()) {
                    if (null != callBack) {
                        callBack.getPersonListSuccess(obj);
                    }
                } else {
                    callBack.getPersonListError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != callBack) {
                    callBack.getPersonListError(errMsg);
                }
            }
        }, ResGetPersonListDto.class);
    }

    /**
     * Sends deletions and insertions in one request. The app id and the logged-in user id are read
     * from global singletons when the call is made.
     */
    public void updatePerson(List<String> delList, List<InListEntity> inList,
                             String cooperlayOutId, String moduleId, String storeId, int storeStatus) {
        ReqUpdatePerson reqUpdatePerson = new ReqUpdatePerson();
        reqUpdatePerson.setDelList(delList);
        reqUpdatePerson.setInList(inList);
        reqUpdatePerson.setAppId(AppSystem.getInstance().getAppId());
        reqUpdatePerson.setUserId(ILoginService.getIntance().getLoginUserId());
        reqUpdatePerson.setStoreId(storeId);
        reqUpdatePerson.setStoreStatus(storeStatus);
        reqUpdatePerson.setCooperlayOutId(cooperlayOutId);
        reqUpdatePerson.setModuleId(moduleId);
        // The result is routed the same way as in getPersonList, but through the update methods of
        // the callback.
        HttpRequestUtils.postHttpData(reqUpdatePerson, HttpUtils.submitCrewList(), new ICallBack<ResUpdatePersonDto>() {
            @Override
            public void success(ResUpdatePersonDto obj) {
                if (obj.isIsSuccess()) {
                    if (null != callBack) {
                        callBack.updatePersonSuccess(obj);
                    }
                } else {
                    callBack.updatePersonError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != callBack) {
                    callBack.updatePersonError(errMsg);
                }
            }
        }, ResUpdatePersonDto.class);
    }
}
