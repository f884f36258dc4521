/*
 * Fetches and submits a store's qualification info through two HTTP posts to the store service,
 * and reports each outcome to a presenter callback. Callers set the store id, status, module id
 * and layout id, and fill the object returned by getmInfo before calling submitQualifications;
 * requestQualifications reads only the store id and status. Results reach the presenter only after
 * getPresenterCallback has assigned mCallback, and are dropped while it is null. A successful
 * submit writes the returned store id back into both mStoreId and mInfo, so later fetches and
 * submits use it.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.ISubmitQualificationsCallback;
import com.jh.einfo.settledIn.net.req.ReqQualificationsDto;
import com.jh.einfo.settledIn.net.req.ReqSubmitQualificationsDto;
import com.jh.einfo.settledIn.net.resp.ResQualificationsDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 获取与提交资质信息
 * 
 *
 */
public class SubmitQualificationsModel extends BaseModel {
	private String mStoreId;
	/**
	 * Sent as 0 in both requests unless setmStoreStatus changes it.
	 */
	private int mStoreStatus = 0;
	private ReqSubmitQualificationsDto mInfo;
	private ISubmitQualificationsCallback mCallback;

	private String moduleId;

	private String cooperlayOutId;

	public SubmitQualificationsModel(IBasePresenterCallback pCallback) {
		super(pCallback);
		// The submit payload is created once and reused, so fields a caller filled for one submit
		// are still present on the next.
		mInfo = new ReqSubmitQualificationsDto();
	}

	@Override
	public void getPresenterCallback() {
		// The cast requires the callback given to the constructor to implement
		// ISubmitQualificationsCallback, or a ClassCastException is thrown here.
		mCallback = (ISubmitQualificationsCallback) mBasePresenterCallback;
	}

	public String getmStoreId() {
		return mStoreId;
	}

	public void setmStoreId(String mStoreId) {
		this.mStoreId = mStoreId;
	}

	public int getmStoreStatus() {
		return mStoreStatus;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getCooperlayOutId() {
		return cooperlayOutId;
	}

	public void setCooperlayOutId(String cooperlayOutId) {
		this.cooperlayOutId = cooperlayOutId;
	}

	public void setmStoreStatus(int mStoreStatus) {
		this.mStoreStatus = mStoreStatus;
	}

	public ReqSubmitQualificationsDto getmInfo() {
		return mInfo;
	}

	/**
	 * 获取资质信息
	 */
	public void requestQualifications() {
		ReqQualificationsDto req = new ReqQualificationsDto();
		req.setStoreId(mStoreId);
		req.setStoreStatus(mStoreStatus);
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getCurrentUserId());

		// The DTO object itself is the body, and the endpoint is the address configured under
		// "IuStoreAddress" plus the service path.
		HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")
				+ "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateBusSecurityInfo",
				new ICallBack<ResQualificationsDto>() {

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (mCallback != null) {
							// An empty or null error message is replaced with a fixed default text
							// before it reaches the presenter.
							mCallback.requestQualificationsFailed(TextUtils.isEmpty(errMsg) ? "获取资质信息失败" : errMsg,
									isNoNetWork);
						}
					}

					@Override
					public void success(ResQualificationsDto obj) {
						// A reply can arrive successfully yet carry a failed flag; that case goes
						// to the failure callback with the server message and isNoNetWork false.
						if (obj.isIsSuccess()) {
							if (mCallback != null) {
								mCallback.requestQualificationsSuccessed(obj);
							}
						} else {
							if (mCallback != null) {
								mCallback.requestQualificationsFailed(obj.getMessage(), false);
							}
						}
					}
				}, ResQualificationsDto.class);
	}

	/**
	 * 提交资质信息
	 */
	public void submitQualifications() {
		// Only when level replying is exactly "1" is the level URL blanked before sending; null,
		// empty or any other value leaves it as set.
		if (this.mInfo != null && !TextUtils.isEmpty(this.mInfo.getLevelReplying())
				&& this.mInfo.getLevelReplying().equals("1")) {
			this.mInfo.setLevelUrl("");
		}
		// These fields are overwritten on every submit, so the payload always carries the current
		// app, user and the values last given to the model's setters.
		this.mInfo.setAppId(AppSystem.getInstance().getAppId());
		this.mInfo.setAppName(AppSystem.getInstance().getAPPName());
		this.mInfo.setUserId(ContextDTO.getCurrentUserId());
		this.mInfo.setStoreId(this.mStoreId);
		this.mInfo.setStoreStatus(this.mStoreStatus);
		this.mInfo.setCooperlayOutId(this.cooperlayOutId);
		this.mInfo.setModuleId(this.moduleId);
		// Unlike the fetch, the body is a JSON string with the serialized DTO nested under a
		// "requestDto" key, for example {"requestDto":{...}}.
		HttpRequestUtils.postHttpData("{\"requestDto\":" + GsonUtils.format(this.mInfo) + "}",
				AddressConfig.getInstance().getAddress("IuStoreAddress")
						+ "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCooperateBusSecurityInfo",
				new ICallBack<StoreExInfoRes>() {
					@Override
					public void success(StoreExInfoRes obj) {
						if (obj.isIsSuccess()) {
							// Keeping the returned id makes later requests from this model target
							// the store the server reported.
							mStoreId = obj.getStoreId();
							mInfo.setStoreId(obj.getStoreId());
							if (mCallback != null) {
								mCallback.submitQualificationsSuccessed(obj);
							}
						} else {
							if (mCallback != null) {
								mCallback.submitQualificationsFailed(obj.getMessage(), false);
							}
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (mCallback != null) {
							mCallback.submitQualificationsFailed(TextUtils.isEmpty(errMsg) ? "提交资质信息失败" : errMsg,
									isNoNetWork);
						}
					}
				}, StoreExInfoRes.class);
	}
}
