/*
 * Runs three network calls for linking dishes to electronic screens and reports each outcome to a
 * view: resolving a store's app id, listing commodities for an app id, and submitting one link.
 * The list query takes an app id, such as the one the first call delivers. Each call keeps its
 * task in its own field so onDestroy can cancel whichever were started. A null or unsuccessful
 * response is sent to the view's matching fail method.
 */
package com.jh.live.menuManager.presenter;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.menuManager.dto.req.RelevanceListRequest;
import com.jh.live.menuManager.dto.req.RelevanceListResponse;
import com.jh.live.menuManager.dto.req.RelevanceRequest;
import com.jh.live.menuManager.dto.req.RelevanceResponse;
import com.jh.live.menuManager.view.RelevanceView;
import com.jh.live.tasks.dtos.requests.AppIdByStoreIdRequest;
import com.jh.live.tasks.dtos.results.AppIdByStoreIdResponse;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;

public class RelevancePresenter {
    /**
     * Every callback calls this without a null check, so it must be set when a response arrives.
     */
    private RelevanceView view;
    private CommonHttpTask getStoreAppIdTask;
    private CommonHttpTask getRelevanceTask;
    /**
     * A new call of the same kind overwrites its field, so only the latest task of each kind can
     * be cancelled.
     */
    private CommonHttpTask relevanceTask;

    public RelevancePresenter(Context context, RelevanceView view) {
        this.view = view;
    }

    //根据门店Id获取对应的appId
    public void getStoreAppId(String storeId) {
        AppIdByStoreIdRequest requst = new AppIdByStoreIdRequest(storeId);
        getStoreAppIdTask = HttpRequestUtils.postHttpData(requst, HttpUtils.getAppIdByStoreId(), new ICallBack<AppIdByStoreIdResponse>() {
            @Override
            public void success(AppIdByStoreIdResponse obj) {
                // A null body and a body whose isSuccess is false both give a fail call with an
                // empty message, so the view can't tell them apart.
                if (null != obj && obj.isSuccess()) {
                    view.getStoreAppIdSuccess(obj.getContent());
                } else {
                    view.getStoreAppIdFail("");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.getStoreAppIdFail(errMsg);
            }
        }, AppIdByStoreIdResponse.class);
    }

    //查询菜品列表
    public void queryMenuList(String storeAppId) {
        String url = HttpUtils.getRelevance();
        RelevanceListRequest request = new RelevanceListRequest();
        request.setAppId(storeAppId);
        // The user id is read from the current login context when the request is built, not when
        // the presenter is created.
        request.setUserId(ContextDTO.getCurrentUserId());

        getRelevanceTask = HttpUtil.getHttpDatas(request, url,
            new ICallBack<RelevanceListResponse>() {
                @Override
                public void success(RelevanceListResponse response) {
                    // Only a null list counts as failure; an empty list is still passed to
                    // getRelevanceSuccess.
                    if (null != response && null != response.getCommodityList()) {
                        view.getRelevanceSuccess(response.getCommodityList());
                    } else {
                        view.getRelevanceFail("");
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    view.getRelevanceFail(errMsg);
                }
            }, RelevanceListResponse.class);
    }

    /**
     * 关联菜品
     * @param businessRecommendId 菜品id
     * @param elePlatId 电子屏id
     * @param elePctIntr 电子屏图片介绍
     */
    public void relevance(String businessRecommendId, String elePlatId, String elePctIntr) {
        String url = HttpUtils.relevance();
        RelevanceRequest request = new RelevanceRequest();
        request.setBusinessRecommendId(businessRecommendId);
        request.setElePlatId(elePlatId);
        request.setElePctIntr(elePctIntr);

        relevanceTask = HttpUtil.getHttpDatas(request, url,
            new ICallBack<RelevanceResponse>() {
                @Override
                public void success(RelevanceResponse response) {
                    if (null != response && response.isSuccess()) {
                        // The server's message is passed on only on success; a rejection and a
                        // transport failure both produce the same fixed failure text, and errMsg
                        // is dropped.
                        view.relevanceSuccess(response.getMessage());
                    } else {
                        view.relevanceFail("关联失败");
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    view.relevanceFail("关联失败");
                }
            }, RelevanceResponse.class);
    }

    /**
     * Each field is null-checked, so this can run before any request was made; cancel is called
     * whether or not a task has already finished.
     */
    public void onDestroy() {
        if (null != getStoreAppIdTask) {
            getStoreAppIdTask.cancleTask();
        }
        if (null != getRelevanceTask) {
            getRelevanceTask.cancleTask();
        }
        if (null != relevanceTask) {
            relevanceTask.cancleTask();
        }
    }
}
