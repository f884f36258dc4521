/*
 * Connects a comment-detail view to CommentDetailModel. The view's requests for replying,
 * praising, paging replies and reading praise status go to the model, and the model's results
 * return through the ICommentDetailCallback methods. getViewCallback narrows the inherited view
 * callback, and getModel builds the model with this presenter as its callback. Every delegating
 * method dereferences mModel, so getModel must have run before any of them. Each result reaches
 * the view only while mViewCallback is set; otherwise it is dropped.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.ICommentDetailViewCallback;
import com.jh.live.models.CommentDetailModel;
import com.jh.live.personals.callbacks.ICommentDetailCallback;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;

import java.util.List;

public class CommentDetailPresenter extends BasePresenter implements
		ICommentDetailCallback {

	private ICommentDetailViewCallback mViewCallback;

	private CommentDetailModel mModel;

	public CommentDetailPresenter(Context context,
			IBaseViewCallback iBaseViewCallback) {
		super(context, iBaseViewCallback);
	}

	@Override
	public void getViewCallback() {
		// Throws ClassCastException if the constructor's view callback does not implement
		// ICommentDetailViewCallback.
		mViewCallback = (ICommentDetailViewCallback) mBaseViewCallback;
	}

	@Override
	public void getModel() {
		// This is the only place in this class that assigns mModel.
		mModel = new CommentDetailModel(this);
	}

	public void sendReplay(String content) {
		mModel.sendReplay(content);
	}

	public void sendPraise(boolean praiseStatus) {
		mModel.sendPraise(praiseStatus);
	}

	public LiveStoreCommentDetail getmDetail() {
		return mModel.getmDetail();
	}

	/**
	 * The comment detail, shop app id and store id live in the model, not in this presenter, so
	 * each getter returns whatever the model currently holds.
	 */
	public void setmDetail(LiveStoreCommentDetail mDetail) {
		mModel.setmDetail(mDetail);
	}

	public String getmShopAppId() {
		return mModel.getmShopAppId();
	}

	public void setmShopAppId(String mShopAppId) {
		mModel.setmShopAppId(mShopAppId);
	}

	public String getmStoreId() {
		return mModel.getmStoreId();
	}

	public void setmStoreId(String mStoreId) {
		mModel.setmStoreId(mStoreId);
	}

	/**
	 * refreshCommentReplay and loadMoreCommentReplay share one result path. The isRefresh flag
	 * passed back in getReplaySuccessed is what tells the view which of the two produced a result.
	 */
	public void refreshCommentReplay() {
		mModel.refreshCommentReplay();
	}

	public void loadMoreCommentReplay() {
		mModel.loadMoreCommentReplay();
	}

	public void getCommentPraiseStatus(List<String> commentIds) {
		mModel.getCommentPraiseStatus(commentIds);
	}

	@Override
	public void praiseSuccessed(ResulLivePraiseDto data) {
		if (mViewCallback != null) {
			mViewCallback.praiseSuccessed(data);
		}
	}

	@Override
	public void praiseFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.praiseFailed(msg, isNoNetWork);
		}
	}

	/**
	 * Reply results use the same ResulLivePraiseDto type as praise results, but they arrive
	 * through their own methods.
	 */
	@Override
	public void replaySuccessed(ResulLivePraiseDto data) {
		if (mViewCallback != null) {
			mViewCallback.replaySuccessed(data);
		}
	}

	@Override
	public void replayFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.replayFailed(msg, isNoNetWork);
		}
	}

	@Override
	public void getReplaySuccessed(ResStoreCommentReplayDto data,
			boolean isRefresh) {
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

	@Override
	public void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data) {
		if (mViewCallback != null) {
			mViewCallback.getPraiseStatusSuccessed(data);
		}
	}

	@Override
	public void getPraiseStatusFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.getPraiseStatusFailed(msg, isNoNetWork);
		}
	}

	

}
