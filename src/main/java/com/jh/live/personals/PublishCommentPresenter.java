/*
 * Connects the comment-publishing view to a PublishCommentModel. The view's calls (store and app
 * ids, loading the form, star ratings, text, pictures, submit) are passed on unchanged to the
 * model. The model's four results (form loaded or failed, submit succeeded or failed) come back
 * through this class and are passed to the view. getModel must run before any of the forwarding
 * methods, because each of them dereferences mModel.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.IPublishCommentViewCallback;
import com.jh.live.models.PublishCommentModel;
import com.jh.live.personals.callbacks.IPublishCommentCallback;
import com.jh.live.tasks.dtos.requests.ReqSubmitCommentStarDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentDto;
import com.jh.live.tasks.dtos.results.ResStoreSubmitCommentDto;

import java.util.List;

/**
 * Publishing a comment on a store: loads the form (rating categories and tags), collects the
 * ratings, text and pictures, and submits them.
 */
public class PublishCommentPresenter extends BasePresenter implements IPublishCommentCallback {

    /**
     * Created by getModel with this presenter as its result callback, so the model's results come
     * back to the overridden methods below.
     */
    private PublishCommentModel mModel;
    private IPublishCommentViewCallback mViewCallback;

    public PublishCommentPresenter(Context context, IBaseViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void getModel() {
        mModel = new PublishCommentModel(this);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if the view passed to the constructor does not implement
        // IPublishCommentViewCallback.
        mViewCallback = (IPublishCommentViewCallback) mBaseViewCallback;
    }

    public void setmShopAppId(String shopAppId) {
        mModel.setmShopAppId(shopAppId);
    }

    public void setmStoreId(String storeId) {
        mModel.setmStoreId(storeId);
    }

    public void requestCommentData() {
        mModel.requestCommentData();
    }

    /**
     * Each call adds one category rating to the model, so one call is made per rated category.
     */
    public void addStarDto(ReqSubmitCommentStarDto dto) {
        mModel.addStarDto(dto);
    }

    public void setContentTxt(String content) {
        mModel.setContentTxt(content);
    }

    /**
     * The whole list is handed to the model in one call.
     */
    public void addPic(List<String> pics) {
        mModel.addPic(pics);
    }

    public void submitComment() {
        mModel.submitComment();
    }

    @Override
    public void initCommentSuccessed(ResStoreCommentDto data) {
        // A result is dropped without error when getViewCallback has not set the view yet. The
        // same null check guards the other three relays.
        if (mViewCallback != null) {
            mViewCallback.initCommentSuccessed(data);
        }
    }

    @Override
    public void initCommentFailed(String errMsg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.initCommentFailed(errMsg, isNoNetWork);
        }
    }

    @Override
    public void submitCommentSuccessed(ResStoreSubmitCommentDto data) {
        if (mViewCallback != null) {
            mViewCallback.submitCommentSuccessed(data);
        }
    }

    @Override
    public void submitCommentFailed(String errMsg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.submitCommentFailed(errMsg, isNoNetWork);
        }
    }
}
