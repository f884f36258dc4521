/*
 * Builds and posts the first-page request for one entry and routes the reply by mEquipmentType.
 * The two category layouts post the same category request to the same URL and differ only in the
 * reply class parsed and the success method called. Every other type, null included, requests the
 * live source list with the stored location. Each path ends in either a success method or fail,
 * whose flag is the inverse of the HTTP layer's isNoNetWork.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.contants.LiveComContants;
import com.jh.live.personals.callbacks.ILiveRequestCallback;
import com.jh.live.sf.LiveLocationSF;
import com.jh.live.tasks.dtos.requests.ReqFenLeiLieBiaoDto;
import com.jh.live.tasks.dtos.requests.ReqFenLeiLieBiaoSubDto;
import com.jh.live.tasks.dtos.requests.ReqSheBeiLieBiaoDto;
import com.jh.live.tasks.dtos.requests.ReqSheBeiLieBiaoSubDto;
import com.jh.live.tasks.dtos.results.ResFenLeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResSheBeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResYeQianYeDto;
import com.jh.live.utils.HttpUtils;

import android.text.TextUtils;

/**
 * The first request of a live menu entry. By the entry's layout type it loads the category's
 * categories (FL_BanShi: a category list), its tabs (YQ_BanShi) or its lives (the device-list
 * layouts), and hands the reply to the callback.
 */
public class LiveListRequestPresenter {

    /**
     * Each first request asks for page "1" with this size, sent as the string "20".
     */
    public static final int FIRST_PAGE_SIZE = 20;

    private final Context mContext;
    private final String mEquipmentType;
    private final String mEquipmentId;
    private final ILiveRequestCallback mCallback;
    private final String mAppId;

    public LiveListRequestPresenter(Context context, String equipmentType, String equipmentId,
                                    ILiveRequestCallback callback, String appId) {
        this.mContext = context;
        this.mEquipmentType = equipmentType;
        this.mEquipmentId = equipmentId;
        this.mCallback = callback;
        // A null or empty appId falls back to the running app's id; for example, "" becomes
        // AppSystem's app id. The value is fixed for this instance.
        this.mAppId = TextUtils.isEmpty(appId) ? AppSystem.getInstance().getAppId() : appId;
    }

    public void requestLiveData() {
        // The comparison starts from the constant and ignores case, so a null type gives false and
        // falls through to the live list branch, while case differences still match.
        if (LiveComContants.FL_BanShi.equalsIgnoreCase(mEquipmentType)) {
            HttpRequestUtils.postHttpData(categoryRequest(), HttpUtils.getLiveCategorysNewUrl(),
                    new ICallBack<ResFenLeiLieBiaoDto>() {
                        @Override
                        public void success(ResFenLeiLieBiaoDto obj) {
                            if (obj != null && obj.isIsSuccess()) {
                                mCallback.requestFenLeiLieBiaoSuccessed(obj);
                            } else {
                                // A missing reply or an empty message yields the default text, and
                                // reply-level failures always pass true as the flag.
                                mCallback.fail(obj == null || TextUtils.isEmpty(obj.getMessage()) ? "获取直播分类失败" : obj.getMessage(), true);
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            // The flag is inverted: true when the network was available but the
                            // request failed, false when there was no network.
                            mCallback.fail(errMsg, !isNoNetWork);
                        }
                    }, ResFenLeiLieBiaoDto.class);
        } else if (LiveComContants.YQ_BanShi.equalsIgnoreCase(mEquipmentType)) {
            // Same body and URL as the branch above; only the ResYeQianYeDto parsing and
            // requestYeQianYeSuccessed differ.
            HttpRequestUtils.postHttpData(categoryRequest(), HttpUtils.getLiveCategorysNewUrl(),
                    new ICallBack<ResYeQianYeDto>() {
                        @Override
                        public void success(ResYeQianYeDto obj) {
                            if (obj != null && obj.isIsSuccess()) {
                                mCallback.requestYeQianYeSuccessed(obj);
                            } else {
                                mCallback.fail(obj == null || TextUtils.isEmpty(obj.getMessage()) ? "获取直播分类失败" : obj.getMessage(), true);
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            mCallback.fail(errMsg, !isNoNetWork);
                        }
                    }, ResYeQianYeDto.class);
        } else {
            ReqSheBeiLieBiaoSubDto sub = new ReqSheBeiLieBiaoSubDto();
            sub.setAppId(mAppId);
            sub.setUserId(ContextDTO.getCurrentUserId());
            sub.setCategoryId(mEquipmentId);
            // Page index and size are strings in this request body.
            sub.setPageIndex("1");
            sub.setPageSize(String.valueOf(FIRST_PAGE_SIZE));
            LiveLocationSF sp = LiveLocationSF.getInstance(mContext);
            // The horizontal ordinate takes the stored longitude and the vertical one takes the
            // latitude, both read from LiveLocationSF at request time.
            sub.setOrdinateH(sp.getLng());
            sub.setOrdinateV(sp.getLat());
            ReqSheBeiLieBiaoDto req = new ReqSheBeiLieBiaoDto();
            req.setGetLiveSourcesNewDTO(sub);
            HttpRequestUtils.postHttpData(req, HttpUtils.getLiveSourcesNewUrl(),
                    new ICallBack<ResSheBeiLieBiaoDto>() {
                        @Override
                        public void success(ResSheBeiLieBiaoDto obj) {
                            if (obj != null && obj.isIsSuccess()) {
                                mCallback.requestSheBeiLieBiaoSuccessed(obj);
                            } else {
                                // Same fallback as the category branches, with the live-list text.
                                mCallback.fail(obj == null || TextUtils.isEmpty(obj.getMessage()) ? "获取直播列表失败" : obj.getMessage(), true);
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            mCallback.fail(errMsg, !isNoNetWork);
                        }
                    }, ResSheBeiLieBiaoDto.class);
        }
    }

    /**
     * Builds a fresh body on each call; the user id is read now, while the app id and category id
     * come from the constructor.
     */
    private ReqFenLeiLieBiaoDto categoryRequest() {
        ReqFenLeiLieBiaoSubDto sub = new ReqFenLeiLieBiaoSubDto();
        sub.setAppId(mAppId);
        sub.setUserId(ContextDTO.getCurrentUserId());
        sub.setCategoryId(mEquipmentId);
        sub.setPageIndex("1");
        sub.setPageSize(String.valueOf(FIRST_PAGE_SIZE));
        ReqFenLeiLieBiaoDto req = new ReqFenLeiLieBiaoDto();
        req.setGetLiveCategorysNewDTO(sub);
        return req;
    }
}
