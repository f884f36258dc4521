/*
 * Holds the store, shop and play settings of a store-page player and shows the store's praise
 * state. The model reports praise results back through this presenter, which turns them into the
 * icon and count calls of the operate callback.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.live.models.LiveOperateNewModel;
import com.jh.live.personals.callbacks.ILiveOperateCallback;
import com.jh.live.personals.callbacks.ILiveStorePraiseCallback;
import com.pelmedor.commonlib.R;

/**
 * The store a store-page player belongs to, and its praise state (the store's praise is kept in
 * the local database by LiveOperateNewModel).
 */
public class LiveOperateNewPresenter implements ILiveStorePraiseCallback {

    private final Context mContext;
    private final ILiveOperateCallback mCallback;
    private final LiveOperateNewModel mModel;
    /**
     * mStoreId must be set before initData, which reads it.
     */
    private String mStoreId;
    private String mStoreName;
    private String mShopAppId;
    private int mLiveType;
    private int mPlayType;

    public LiveOperateNewPresenter(Context context, ILiveOperateCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
        // The model gets this presenter as its callback, so praise replies arrive at
        // praiseSuccessed and praiseFailed.
        this.mModel = new LiveOperateNewModel(this);
    }

    /**
     * Shows the store's praise state on the player.
     */
    public void initData() {
        if (mCallback != null) {
            // A synchronous local database read; with a null store id it reports not praised, so
            // the outline icon shows.
            boolean praised = mModel.checkStoreIsPraise(mStoreId);
            mCallback.setPraiseResource(praised ? R.drawable.live_store_praise_clicked : R.drawable.live_store_praise_click);
        }
    }

    @Override
    public void praiseSuccessed(boolean isPraise) {
        if (mCallback != null) {
            // The icon is filled when the store is now praised and outlined when the praise was
            // withdrawn; setPraiseNum receives the same flag.
            mCallback.setPraiseResource(isPraise ? R.drawable.live_store_praise_clicked : R.drawable.live_store_praise_click);
            mCallback.setPraiseNum(isPraise);
        }
    }

    @Override
    public void praiseFailed(String errMsg, boolean isNoNetWork) {
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        this.mStoreId = storeId;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public String getShopAppId() {
        return mShopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.mShopAppId = shopAppId;
    }

    public int getLiveType() {
        return mLiveType;
    }

    public void setLiveType(int liveType) {
        this.mLiveType = liveType;
    }

    public int getPlayType() {
        return mPlayType;
    }

    public void setPlayType(int playType) {
        this.mPlayType = playType;
    }
}
