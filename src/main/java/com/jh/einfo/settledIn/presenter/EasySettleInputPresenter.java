/*
 * Backs the easy-settle input form. It fetches the second-level operate types under a first-level
 * group, the base info for a chosen second-level type, area lists one level at a time and the
 * service agreement link, and it submits the filled form. Each method posts one request and
 * reports through EasySettleInputView, skipping the callback whenever view is null. When the
 * server answers but the data is missing or unsuccessful, most paths call onFail with an empty
 * message. The area lookup instead reports a null list, and the agreement link lookup stays silent
 * on failure.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.ResApplyCommentDto;
import com.jh.einfo.settledIn.entity.req.ReqAreaLeave;
import com.jh.einfo.settledIn.entity.res.ResAreaLeave;
import com.jh.einfo.settledIn.interfaces.view.EasySettleInputView;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.EasySettleInputRequest;
import com.jh.einfo.settledIn.net.req.GetBaseInfoOpreateReq;
import com.jh.einfo.settledIn.net.req.ServiceUrlRequest;
import com.jh.einfo.settledIn.net.resp.ServiceUrlResponse;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateResBase;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class EasySettleInputPresenter {

	private Context mContext;
	private EasySettleInputView view;

	public EasySettleInputPresenter(Context context, EasySettleInputView view) {
		mContext = context;
		this.view = view;
	}


	/**
	 * 获得一级结果数据
	 */
	public void getOperateTypeByFirst(String groupCode, final boolean autoShowData) {
		// Sends groupCode as the operate type together with the app id and current user id.
		GetBaseInfoOpreateReq req = new GetBaseInfoOpreateReq();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setOperateType(groupCode);
		HttpRequestUtils.postHttpData(req, HttpUtils
				.getOperateTypeByFirst(), new ICallBack<StoreBaseInfoOprateRes>() {

			@Override
			public void success(StoreBaseInfoOprateRes response) {
				if (view != null) {
					if (response != null) {
						if (response.getIsSuccess()) {
							List<DataModel> operateTypeList = new ArrayList<DataModel>();
							if (response.getOperateTypes() != null && response.getOperateTypes().size() > 0) {
								// Only the first OperateTypes entry is read. Its
								// TwoLevelOperateTypes become DataModel items, for example id 7
								// becomes code "7", and autoShowData is passed back unchanged.
								StoreBaseInfoOprateRes.OperateTypes operateTypes = response.getOperateTypes().get(0);
								if (operateTypes.getTwoLevelOperateTypes() != null && operateTypes.getTwoLevelOperateTypes().size() > 0) {
									for (StoreBaseInfoOprateRes.OperateTypes.TwoLevelOperateTypes temp : operateTypes.getTwoLevelOperateTypes()) {
										DataModel dataModel = new DataModel();
										dataModel.setCode(String.valueOf(temp.getId()));
										dataModel.setName(String.valueOf(temp.getName()));
										operateTypeList.add(dataModel);
									}
									view.onTypeSuccess(operateTypeList, autoShowData);
								} else {
									// A missing or empty second-level list, a missing first entry,
									// an unsuccessful response and a null response all give
									// onFail(""), so the view cannot tell them apart.
									view.onFail("");
								}
							} else {
								view.onFail("");
							}

						} else {
							view.onFail("");
						}
					} else {
						view.onFail("");
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (view != null) {
					view.onFail(errMsg);
				}
			}
		}, StoreBaseInfoOprateRes.class);
	}

	/**
	 * 根据二级类型获得基础信息
	 */
	public void getOperateTypeBySecond(String groupCode, final boolean autoShowData) {
		// Sends groupCode as the operation id rather than as the operate type used by
		// getOperateTypeByFirst.
		GetBaseInfoOpreateReq req = new GetBaseInfoOpreateReq();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setOperId(groupCode);
		req.setStoreId("00000000-0000-0000-0000-000000000000");
		HttpRequestUtils.postHttpData(req, HttpUtils
				.getOperateTypeBySecond(), new ICallBack<StoreBaseInfoOprateRes>() {

			@Override
			public void success(StoreBaseInfoOprateRes response) {
				if (view != null) {
					if (response != null) {
						if (response.getIsSuccess()) {
							StoreBaseInfoOprateResBase baseInfo = response.getBaseInfo();
							if (baseInfo != null) {
								view.onTypeBySecondSuccess(baseInfo);
							} else {
								view.onFail("");
							}
						} else {
							view.onFail("");
						}
					} else {
						view.onFail("");
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (view != null) {
					view.onFail(errMsg);
				}
			}
		}, StoreBaseInfoOprateRes.class);
	}

	public void getLeaveAreaList(final int level, String preAreaCode, final boolean autoShowData) {
		// The level is sent as a string, so level 2 becomes "2". The callback echoes level and
		// autoShowData so the view knows which level's list arrived.
		ReqAreaLeave grade = new ReqAreaLeave(level + "", preAreaCode);
		HttpRequestUtils.postHttpData(grade, HttpUtils.getLeaveAreaList(), new ICallBack<ResAreaLeave>() {
			@Override
			public void success(ResAreaLeave response) {
				if (view != null) {
					if (response != null) {
						view.onLeaveAreaSuccess(level, response.getContent(), autoShowData);
					} else {

						// A null response and a transport failure both report a null list through
						// the success callback rather than calling onFail.
						view.onLeaveAreaSuccess(level, null, autoShowData);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (view != null) {
					view.onLeaveAreaSuccess(level, null, autoShowData);
				}
			}
		}, ResAreaLeave.class);
	}

	/**
	 * 获取服务协议地址
	 */
	public void getServiceUrl() {
		// Passes the link from the response to the view; a null response or a failure produces no
		// callback at all.
		ServiceUrlRequest request = new ServiceUrlRequest();
		request.setAppId(AppSystem.getInstance().getAppId());
		request.setUserId(ContextDTO.getCurrentUserId());
		HttpRequestUtils.postHttpData(request, HttpUtils
				.getServiceUrl(), new ICallBack<ServiceUrlResponse>() {

			@Override
			public void success(ServiceUrlResponse response) {
				if (view != null) {
					if (response != null) {
						view.onServiceUrlSuccess(response.getLinkurl());
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
			}
		}, ServiceUrlResponse.class);
	}

	public void commit(EasySettleInputRequest request) {
		// A successful reply returns the new store id, an unsuccessful one passes on the server's
		// message, and a null response or transport failure gives a fixed failure text.
		HttpRequestUtils.postHttpData(request, HttpUtils.commit(), new ICallBack<ResApplyCommentDto>() {

			@Override
			public void success(ResApplyCommentDto response) {
				if (view != null) {
					if (response != null) {
						if (response.isIsSuccess()) {
							view.onCommitSuccess(response.getStoreId());
						} else {
							view.onFail(response.getMessage());
						}
					} else {
						view.onFail("提交失败");
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (view != null) {
					view.onFail("提交失败");
				}
			}
		}, ResApplyCommentDto.class);
	}

}
