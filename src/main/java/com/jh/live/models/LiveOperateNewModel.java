/*
 * Toggles the current user's praise of a store. The local database says whether the store is
 * praised, the opposite state is posted to the server, and only a successful reply updates the
 * database. The callback, which may be null, then receives praiseSuccessed with the new state, or
 * praiseFailed.
 */
package com.jh.live.models;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.db.DBHelper;
import com.jh.live.personals.callbacks.ILiveStorePraiseCallback;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;

/**
 * 门店点赞：当前用户点过赞的门店记在本地库里，再点一次为取消点赞。
 */
public class LiveOperateNewModel {

    private final ILiveStorePraiseCallback mCallback;

    public LiveOperateNewModel(ILiveStorePraiseCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Opens a new DBHelper on the application context on every call; no helper is kept between
     * calls.
     */
    private DBHelper getDb() {
        Context context = AppSystem.getInstance().getContext();
        return new DBHelper(context);
    }

    /**
     * 当前用户是否已给该门店点赞
     */
    public boolean checkStoreIsPraise(String storeId) {
        // A null store id counts as not praised, without touching the database.
        return storeId != null && getDb().checkStoreIsPraise(storeId);
    }

    /**
     * 点赞；已点过赞时取消点赞。成功后更新本地记录并回调新的状态
     */
    public void liveStorePraise(final String storeId) {
        // The target state is fixed once, before the request, and the same value drives both the
        // isPraise field sent and the insert or delete done on success.
        final boolean praise = !checkStoreIsPraise(storeId);
        JsonObject json = new JsonObject();
        json.addProperty("storeId", storeId);
        json.addProperty("userId", ContextDTO.getCurrentUserId());
        json.addProperty("appId", AppSystem.getInstance().getAppId());
        json.addProperty("isPraise", praise);
        HttpRequestUtils.postHttpData(json.toString(), HttpUtils.getLiveStorePraiseUrl(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                if (obj != null && obj.isIsSuccess()) {
                    if (praise) {
                        getDb().insertPraise(storeId);
                    } else {
                        getDb().deletePraise(storeId);
                    }
                    if (mCallback != null) {
                        mCallback.praiseSuccessed(praise);
                    }
                } else if (mCallback != null) {
                    // A missing or unsuccessful reply reports the server message (empty when there
                    // is no reply) with isNoNetWork false, and the database is left untouched.
                    mCallback.praiseFailed(obj == null ? "" : obj.getMessage(), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.praiseFailed(errMsg, isNoNetWork);
                }
            }
        }, ResulLivePraiseDto.class);
    }
}
