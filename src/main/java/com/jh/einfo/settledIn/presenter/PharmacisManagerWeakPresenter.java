/*
 * Loads the pharmacist certificate lists for the logged-in user's store: the store's own list
 * through loadData, or the chain list through loadChainData. Each load reads the cached store JSON
 * from shared preferences and builds a request from the app id, the current user id and the store
 * id. It posts that request to one of two endpoints and routes the result to the matching pair of
 * view callbacks. Every delivered result or failure also hides the loading indicator. The view
 * must be supplied through the one-argument constructor, since both load methods call it before
 * anything else.
 */
package com.jh.einfo.settledIn.presenter;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.contractor.PharmacistManagerContract;
import com.jh.einfo.settledIn.net.req.GetPharmacisReq;
import com.jh.einfo.settledIn.net.resp.PharmacisListDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.util.GsonUtil;

import java.util.List;

public class PharmacisManagerWeakPresenter extends BaseWeakPresenter<PharmacistManagerContract.View> {

    /**
     * Receives the loading state and the results. Only the one-argument constructor sets it, so
     * after the no-argument constructor it is null.
     */
    PharmacistManagerContract.View view;

    public PharmacisManagerWeakPresenter() {

    }

    public PharmacisManagerWeakPresenter(PharmacistManagerContract.View rootView) {
        this.view = rootView;
    }

    public void loadData(int pagerIndex) {
        view.showLoading();
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        // The store record is cached as a JSON string under a fixed prefix plus the last logged-in
        // user id. If that entry is missing or empty, no request is sent and an empty-message
        // failure is reported instead.
        String st = sharedUtils.getObject("store_cache_" + ILoginService.getIntance().getLastUserId(), null, String.class);
        if (!TextUtils.isEmpty(st)) {
            StoreBaseInfo info = GsonUtil.fromJson(st, StoreBaseInfo.class);
            GetPharmacisReq req = new GetPharmacisReq(AppSystem.getInstance().getAppId(),
                    ContextDTO.getCurrentUserId(), info.getStoreId());
            req.setMapType("2");
            HttpRequestUtils.postHttpData(req, HttpUtils.GetPharmacistCerts(), new ICallBack<PharmacisListDto>() {
                @Override
                public void success(PharmacisListDto obj) {
                    // A response counts as success only when it is non-null, flagged successful
                    // and carries a data list. Anything else becomes a failure with an empty
                    // message.
                    if (obj != null && obj.isSuccess() && obj.getData() != null) {
                        onInteractionSuccess(obj.getData());
                    } else {
                        onInteractionFail("", false);
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    // The flag is passed on as false, so the error text goes to the view's fail
                    // callback without a separate showMessage call.
                    onInteractionFail(errMsg, false);
                }
            }, PharmacisListDto.class);
        } else {
            onInteractionFail("", false);
        }

    }

    /**
     * Follows the same flow as loadData, but posts to the chain pharmacist endpoint and reports
     * through the chain-specific view callbacks.
     */
    public void loadChainData() {
        view.showLoading();
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        String st = sharedUtils.getObject("store_cache_" + ILoginService.getIntance().getLastUserId(), null, String.class);
        if (!TextUtils.isEmpty(st)) {
            StoreBaseInfo info = GsonUtil.fromJson(st, StoreBaseInfo.class);
            GetPharmacisReq req = new GetPharmacisReq(AppSystem.getInstance().getAppId(),
                    ContextDTO.getCurrentUserId(), info.getStoreId());
            req.setMapType("2");
            HttpRequestUtils.postHttpData(req, HttpUtils.getChainPharmacistCerts(), new ICallBack<PharmacisListDto>() {
                @Override
                public void success(PharmacisListDto obj) {
                    if (obj != null && obj.isSuccess() && obj.getData() != null) {
                        onChainPharmacisSuccess(obj.getData());
                    } else {
                        onChainPharmacistFail("", false);
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    onChainPharmacistFail(errMsg, false);
                }
            }, PharmacisListDto.class);
        } else {
            onChainPharmacistFail("", false);
        }

    }

    /**
     * Delivers and hides the loading indicator only for a non-null list. With null nothing happens
     * and the indicator stays visible.
     */
    public void onInteractionSuccess(List<PharmacisListDto.Pharmacis> dataBean) {
        if (dataBean != null) {
            view.onInteractionSuccess(dataBean);
            view.hideLoading();
        }
    }

    /**
     * Shows errorMsg as a message only when isNoNetWork is true. The view's fail callback and
     * hiding the loading indicator happen in every case.
     */
    public void onInteractionFail(String errorMsg, boolean isNoNetWork) {
        if (isNoNetWork) {
            view.showMessage(errorMsg);
        }
        view.onInteractionFail(errorMsg, isNoNetWork);
        view.hideLoading();
    }

    public void onChainPharmacisSuccess(List<PharmacisListDto.Pharmacis> data) {
        if (data != null) {
            view.onChainPharmacistSuccess(data);
            view.hideLoading();
        }
    }

    public void onChainPharmacistFail(String errorMsg, boolean isNoNetWork) {
        if (isNoNetWork) {
            view.showMessage(errorMsg);
        }
        view.onChainPharmacistFail(errorMsg, isNoNetWork);
        view.hideLoading();
    }

    @Override
    public void onDestory() {

    }
}
