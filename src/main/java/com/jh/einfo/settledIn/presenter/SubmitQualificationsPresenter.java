/*
 * Presenter for the qualifications step. It holds a SubmitQualificationsModel whose
 * ReqSubmitQualificationsDto, returned by getmInfo, gathers the level certificate URL, the
 * level-replying choice and the health certificate URLs edited through this class. It also asks
 * the model to load or submit that data. Results of both calls come back through the
 * ISubmitQualificationsCallback methods and reach the view only if a view callback is set. mModel
 * exists only after getModel runs, and checkCanSubmit is the local check on the gathered data.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;
import android.text.TextUtils;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.ISubmitQualificationsCallback;
import com.jh.einfo.settledIn.interfaces.ISubmitQualificationsViewCallback;
import com.jh.einfo.settledIn.model.SubmitQualificationsModel;
import com.jh.einfo.settledIn.net.req.ReqSubmitQualificationsDto;
import com.jh.einfo.settledIn.net.resp.ResQualificationsDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;

import java.util.List;

/**
 * Presenter 提交信息执行者
 */
public class SubmitQualificationsPresenter extends BasePresenter implements ISubmitQualificationsCallback {

	private SubmitQualificationsModel mModel;
	private ISubmitQualificationsViewCallback mViewCallback;

	public SubmitQualificationsPresenter(Context context, IBaseViewCallback viewCallback) {
		super(context, viewCallback);
	}

	@Override
	public void getViewCallback() {
		// The view given to the constructor must implement ISubmitQualificationsViewCallback, or
		// this cast throws.
		mViewCallback = (ISubmitQualificationsViewCallback) mBaseViewCallback;
	}

	@Override
	public void getModel() {
		mModel = new SubmitQualificationsModel(this);
	}

	public String getmStoreId() {
		return mModel.getmStoreId();
	}

	public void setmStoreId(String mStoreId) {
		mModel.setmStoreId(mStoreId);
	}

	public int getmStoreStatus() {
		return mModel.getmStoreStatus();
	}

	public void setmStoreStatus(int mStoreStatus) {
		mModel.setmStoreStatus(mStoreStatus);
	}

	public void setModuleId(String moduleId) {
		mModel.setModuleId(moduleId);
	}

	public void setCooperlayOutId(String cooperlayOutId) {
		mModel.setCooperlayOutId(cooperlayOutId);
	}

	/**
	 * The setters below write straight into this object, so the model must already hold a non-null
	 * instance.
	 */
	public ReqSubmitQualificationsDto getmInfo() {
		return mModel.getmInfo();
	}

	public void requestQualifications() {
		mModel.requestQualifications();
	}

	public void submitQualifications() {
		mModel.submitQualifications();
	}

	public void setQuantization(String webQuantization) {
		mModel.getmInfo().setLevelUrl(webQuantization);
	}

	public void deleteQuantization() {
		// An empty level URL together with levelReplying "0" makes checkCanSubmit return false.
		mModel.getmInfo().setLevelUrl("");
	}

	public void chooseUploadLevel() {
		// "0" marks the choice to upload a level document, which makes checkCanSubmit require a
		// non-empty level URL. "1" skips that requirement.
		mModel.getmInfo().setLevelReplying("0");
	}

	public void chooseApplyingLevel() {
		mModel.getmInfo().setLevelReplying("1");
	}

	public void setHealthCertiUrls(List<String> healthCertiUrls) {
		mModel.getmInfo().setHealthCertiUrls(healthCertiUrls);
	}

	public void setSupplierUrls(List<String> supplierUrls) {

	}

	/**
	 * Returns false at the first failing rule: no info object, level-replying "0" with an empty
	 * level URL, no health certificate URLs, or no supplier URLs. getLevelReplying must be
	 * non-null because equals is called on it. Example: levelReplying "1", levelUrl "", one health
	 * URL and one supplier URL gives true.
	 */
	public boolean checkCanSubmit() {
		ReqSubmitQualificationsDto local = getmInfo();
		if (local == null) {
			return false;
		}
		if (local.getLevelReplying().equals("0") && TextUtils.isEmpty(local.getLevelUrl())) {

			return false;
		}
		if (local.getHealthCertiUrls() == null || local.getHealthCertiUrls().size() == 0) {

			return false;
		}
		if (local.getSupplierUrls() == null || local.getSupplierUrls().size() == 0) {

			return false;
		}
		return true;
	}

	@Override
	public void submitQualificationsSuccessed(StoreExInfoRes data) {
		if (mViewCallback != null) {
			mViewCallback.submitQualificationsSuccessed(data);
		}
	}

	@Override
	public void submitQualificationsFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.submitQualificationsFailed(msg, isNoNetWork);
		}
	}

	@Override
	public void requestQualificationsSuccessed(ResQualificationsDto data) {
		if (mViewCallback != null) {
			mViewCallback.requestQualificationsSuccessed(data);
		}
	}

	@Override
	public void requestQualificationsFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.requestQualificationsFailed(msg, isNoNetWork);
		}
	}

}
