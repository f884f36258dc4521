/*
 * Presenter for a store's join application list: getBusinessApplyList asks StoreJoinApplyModel for
 * the list, and the model's results are relayed to the view once a view callback has been set.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.IStoreJoinApplyCallback;
import com.jh.einfo.settledIn.interfaces.IStoreJoinApplyViewCallback;
import com.jh.einfo.settledIn.model.StoreJoinApplyModel;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;

public class StoreJoinApplyPresenter extends com.jh.einfo.bases.BasePresenter implements
		IStoreJoinApplyCallback {

	private StoreJoinApplyModel mModel;
	private IStoreJoinApplyViewCallback mViewCallback;

	public StoreJoinApplyPresenter(Context mContext, IBaseViewCallback callback) {
		super(mContext, callback);
	}
	
	@Override
	public void getViewCallback() {
		// The base view callback must implement IStoreJoinApplyViewCallback, or this cast throws
		// ClassCastException.
		mViewCallback = (IStoreJoinApplyViewCallback) mBaseViewCallback;
	}

	@Override
	public void getModel() {
		mModel = new StoreJoinApplyModel(this);
	}

	@Override
	public void successed(ResBusinessReplyLists data) {
		if (mViewCallback != null) {
			mViewCallback.successed(data);
		}
	}

	@Override
	public void failed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.failed(msg, isNoNetWork);
		}
	}

	/**
	 * Needs getModel to have run first, since mModel is only assigned there.
	 */
	public void getBusinessApplyList(Context context, int isOneLevel,
			String levelId) {
		mModel.getBusinessApplyList(context, isOneLevel,
				levelId);
	}
	
}
