/*
 * Presenter that keeps no state of its own: the comment, store id and shop app id live in the
 * model, and every setter, getter and reply load delegates to it. Reply pages come back through
 * the ICommentManageDetailCallback methods and are forwarded to the view callback.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.ICommentManageDetailViewCallback;
import com.jh.live.models.CommentManageDetailModel;
import com.jh.live.personals.callbacks.ICommentManageDetailCallback;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;

/**
 * The manager's view of one comment: holds the comment and its store, and pages its replies.
 */
public class CommentManageDetailPresenter extends BasePresenter implements ICommentManageDetailCallback {

    /**
     * Null until getModel runs, so any delegating call made before then throws
     * NullPointerException.
     */
    private CommentManageDetailModel mModel;
    private ICommentManageDetailViewCallback mViewCallback;

    public CommentManageDetailPresenter(Context context, IBaseViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void getModel() {
        mModel = new CommentManageDetailModel(this);
    }

    @Override
    public void getViewCallback() {
        // The base view callback must implement ICommentManageDetailViewCallback, or this cast
        // throws ClassCastException.
        mViewCallback = (ICommentManageDetailViewCallback) mBaseViewCallback;
    }

    public void setmDetail(LiveStoreCommentDetailPlus detail) {
        mModel.setmDetail(detail);
    }

    public String getmShopAppId() {
        return mModel.getmShopAppId();
    }

    public void setmShopAppId(String shopAppId) {
        mModel.setmShopAppId(shopAppId);
    }

    public String getmStoreId() {
        return mModel.getmStoreId();
    }

    public void setmStoreId(String storeId) {
        mModel.setmStoreId(storeId);
    }

    /** Loads the first page of replies. */
    public void refreshReplay() {
        mModel.refreshReplay();
    }

    /** Loads the next page of replies. */
    public void loadMoreReplay() {
        mModel.loadMoreReplay();
    }

    @Override
    public void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh) {
        // With no view callback, the result is dropped.
        if (mViewCallback != null) {
            mViewCallback.getReplaySuccessed(data, isRefresh);
        }
    }

    @Override
    public void getReplayFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getReplayFailed(msg, isNoNetWork);
        }
    }
}
