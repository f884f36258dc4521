/*
 * Backs the inspection-item screen. Each network method fills a request from ExamineBeforeBean
 * fields or its arguments, plus app, org and user ids from ParamUtils. It posts the request
 * through HttpRequestUtils and reports the result to the IExamineMealView given at construction.
 * Only requestComInspectDetailInfo null-checks the view; the other two network methods call it
 * directly. queryFiveInfo instead looks up a MonitorVideoInterface implementation at runtime and
 * passes the caller's callback straight to it.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.precisecontrolcom.patrol.interfaces.IExamineMealView;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineInspct;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineState;
import com.jh.precisecontrolcom.patrol.model.req.ReqInspectDetail;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineState;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.system.application.AppSystem;

public class ExamineMealPresenter {
	private IExamineMealView iExamineMealView;
	private Context mContext;

	public ExamineMealPresenter(IExamineMealView iExamineMealView, Context mContext) {
		this.iExamineMealView = iExamineMealView;
		this.mContext = mContext;
	}

	/**
	 * 获取任务细节信息
	 *
	 * @param mExamineBeforeBean
	 */
	public void requestComInspectDetailInfo(ExamineBeforeBean mExamineBeforeBean) {
		ReqInspectDetail reqInspectDetail = new ReqInspectDetail();
		reqInspectDetail.setAppId(ParamUtils.getAppId());
		reqInspectDetail.setClassificationId(mExamineBeforeBean.getClassificationId());
		reqInspectDetail.setClientType(ParamUtils.getClientType());
		reqInspectDetail.setOrgId(ParamUtils.getOrgId());
		reqInspectDetail.setUserId(ParamUtils.getUserId());
		reqInspectDetail.setStoreId(mExamineBeforeBean.getStoreId());//门店id
		reqInspectDetail.setTaskDate(mExamineBeforeBean.getTaskDate());
		// The bean's subTaskId travels as taskId, while newSubTaskId travels as subTaskId; the two
		// are easy to swap.
		reqInspectDetail.setTaskId(mExamineBeforeBean.getSubTaskId());//子类id
		// The bean's isManager flag is sent as isShowAll.
		reqInspectDetail.setIsShowAll(mExamineBeforeBean.isManager());
		reqInspectDetail.setSubTaskId(mExamineBeforeBean.getNewSubTaskId());
		reqInspectDetail.setDetailType(mExamineBeforeBean.getDetailType());


		HttpRequestUtils.postHttpData(reqInspectDetail, HttpUtils.GetComInspectDetailInfo(), new ICallBack<ResInspectDetail>() {
			@Override
			public void success(ResInspectDetail obj) {
				// The response goes to the view without a success or null check, so the view has
				// to inspect it.
				if (iExamineMealView != null) {
					iExamineMealView.requestInspectDetailSuccess(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (iExamineMealView != null) {
					iExamineMealView.requestNetworklFail(errMsg);
				}
			}
		}, ResInspectDetail.class);
	}

	/**
	 * 设置巡查结果
	 *
	 * @param taskId
	 * @param status
	 */
	public void requestInspectOptionEditResult(String taskId, String str, final int status) {
		ReqExamineState reqExamineState = new ReqExamineState();
		// str is sent as the status text and status as its numeric value, together with the
		// current user id.
		reqExamineState.setOptionTaskId(taskId);
		reqExamineState.setStatus(str);
		reqExamineState.setStatusValue(status);
		reqExamineState.setUserId(ParamUtils.getUserId());
		HttpRequestUtils.postHttpData(reqExamineState, HttpUtils.requestInspectOptionEditResult(), new ICallBack<ResExamineState>() {
			@Override
			public void success(ResExamineState obj) {
				// A response that reports failure is handled like a network error: the server
				// message is shown as a short toast and also passed to requestNetworklFail.
				if (obj.isIsSuccess()) {
					iExamineMealView.requestInspectOptionEditSuccess(obj);
				} else {
					BaseToastV.getInstance(mContext).showToastShort(obj.getMessage());
					iExamineMealView.requestNetworklFail(obj.getMessage());
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				BaseToastV.getInstance(mContext).showToastShort(errMsg);
				iExamineMealView.requestNetworklFail(errMsg);
			}
		}, ResExamineState.class);
	}

	/**
	 * Shows a progress dialog that cannot be cancelled, but only when a context exists; both
	 * callbacks hide it.
	 */
	public void requestInspectOptionDetailInfo(String taskId) {
		ReqExamineInspct reqExamineInspct = new ReqExamineInspct();
		reqExamineInspct.setAppId(ParamUtils.getAppId());
		reqExamineInspct.setInspectOptionTaskId(taskId);
		if (mContext != null) {
			PatrolDialogUtils.showDialogProgress(mContext, "");
			PatrolDialogUtils.setNoCancle();
		}
		HttpRequestUtils.postHttpData(reqExamineInspct, HttpUtils.requestComInspectOptionDetailInfo(), new ICallBack<ResExamineInspect>() {
			@Override
			public void success(ResExamineInspect obj) {
				// Only a successful response reaches the view. A failed response or a network
				// error just closes the dialog, and the view hears nothing.
				if (obj != null && obj.isIsSuccess()) {
					iExamineMealView.requestInspectOptionDetailInfSuccess(obj);
				}
				PatrolDialogUtils.hiddenDialogProgress();
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				PatrolDialogUtils.hiddenDialogProgress();
			}
		}, ResExamineInspect.class);
	}

	public void queryFiveInfo(String videoId, IFiveInfo.QueryFiveInfoCallbackV2 queryFiveInfoCallbackV2){

		// When no implementation is registered under these names, the method does nothing and the
		// callback is never invoked.
		MonitorVideoInterface mFiveStoreInterface =
				(MonitorVideoInterface)ImplerControl.getInstance().getImpl(
						"MonitorVideoConstant",
						"MonitorVideoInterface", null);
		if (mFiveStoreInterface != null) {
			IFiveInfo iFiveInfo = mFiveStoreInterface.getFiveInfo();
			QueryFiveInfoParamsV2 params = new QueryFiveInfoParamsV2();
			params.setAppId(AppSystem.getInstance().getAppId());
			params.setId(videoId);
			// The org id is read from the appId.xml asset through a different AppSystem class than
			// the one that supplied the app id above.
			params.setOrgId(com.jh.common.app.application.AppSystem.getInstance()
					.readXMLFromAssets("appId.xml", "orgId"));
			params.setUserId(ILoginService.getIntance().getLastUserId());

			iFiveInfo.queryFiveInfoV2(params,queryFiveInfoCallbackV2);
		}
	}

}
