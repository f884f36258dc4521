/*
 * Presenter for submitting a store for audit. It forwards the store id and level id to
 * SubmitAuditModel, asks the model to submit, and passes the model's success or failure on to the
 * view. mModel and mViewCallback are set only in getModel and getViewCallback, so those must run
 * before any delegating method is used.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResBusinessLicenseDto;
import com.jh.einfo.settledIn.interfaces.ISubmitAuditCallback;
import com.jh.einfo.settledIn.interfaces.ISubmitAuditViewCallback;
import com.jh.einfo.settledIn.model.SubmitAuditModel;

public class SubmitAuditPresenter extends BasePresenter implements ISubmitAuditCallback {

	private SubmitAuditModel mModel;
	private ISubmitAuditViewCallback mViewCallback;

	public SubmitAuditPresenter(Context context, IBaseViewCallback viewCallback) {
		super(context, viewCallback);
	}

	@Override
	public void getViewCallback() {
		// The cast means the view given to the constructor must implement
		// ISubmitAuditViewCallback, or a ClassCastException is thrown.
		mViewCallback = (ISubmitAuditViewCallback) mBaseViewCallback;
	}

	@Override
	public void getModel() {
		// The presenter passes itself so the model reports results back through the
		// ISubmitAuditCallback methods below.
		mModel = new SubmitAuditModel(this);
	}

	public String getProtocol() {
		return mModel.getProtocol();
	}

	public String getmStoreId() {
		return mModel.getmStoreId();
	}

	public void setmStoreId(String mStoreId) {
		mModel.setmStoreId(mStoreId);
	}

	public void setLeveId(String mLevelId) {
		mModel.setLevelId(mLevelId);
	}

	public void submitAudit() {
		mModel.submitAudit();
	}

	@Override
	public void submitAuditSuccessed(ResBusinessLicenseDto data) {
		if (mViewCallback != null) {
			mViewCallback.submitAuditSuccessed(data);
		}
	}

	@Override
	public void submitAuditFailed(String msg, boolean isNoNetWork) {
		// When no view callback is set, the result is dropped without notice.
		if (mViewCallback != null) {
			mViewCallback.submitAuditFailed(msg, isNoNetWork);
		}
	}

}
