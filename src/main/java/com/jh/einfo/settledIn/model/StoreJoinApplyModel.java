/*
 * Fetches the store join applications for the current user and level, choosing an endpoint by
 * CheckBusinessType.isHaveType(levelId). Both paths report a ResBusinessReplyLists through the
 * same successed/failed callback. The newer path converts its station list into that shape, so the
 * presenter handles one result type.
 */
package com.jh.einfo.settledIn.model;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.interfaces.IStoreJoinApplyCallback;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.req.GetReplyStoresReq;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.einfo.settledIn.net.resp.ResGetCompanyStationList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请列表
 */
public class StoreJoinApplyModel extends BaseModel {

	private IStoreJoinApplyCallback mCallback;

	public StoreJoinApplyModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		mCallback = (IStoreJoinApplyCallback) mBasePresenterCallback;
	}
	
	public void getBusinessApplyList(Context context, int isOneLevel,String levelId) {
		if (CheckBusinessType.isHaveType(levelId)) {
			getBusinessApplyListNew(context,isOneLevel,levelId);
			return;
		}

		// Legacy request takes the user id from ILoginService's last user. Its address is the
		// configured IuStoreAddress base plus a fixed service path.
		GetReplyStoresReq req = new GetReplyStoresReq();
		String appId = AppSystem.getInstance().getAppId();
		req.setAppId(appId);
		req.setUserId(ILoginService.getIntance().getLastUserId());
		req.setIsOneLevel(isOneLevel);
		req.setLevelId(levelId);
		String url = AddressConfig.getInstance().getAddress("IuStoreAddress")
				+ "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/getCooperBusReplyLists";
		HttpRequestUtils.postHttpData(req, url, new ICallBack<ResBusinessReplyLists>() {

			@Override
			public void success(ResBusinessReplyLists obj) {
				if (mCallback != null) {
					mCallback.successed(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.failed(errMsg, isNoNetWork);
				}
			}
		}, ResBusinessReplyLists.class);
		
		
	}
	
	public void getBusinessApplyListNew(Context context, final int isOneLevel,final String levelId) {
		GetQualityGradeInfoReq req = new GetQualityGradeInfoReq();
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setOperateTypeId(levelId);
		String appId = AppSystem.getInstance().getAppId();
		req.setFromGroupId(appId);
		HttpRequestUtils.postHttpData(req, HttpUtils.GetCompanyStationedList(), new ICallBack<ResGetCompanyStationList>() {
			@Override
			public void success(ResGetCompanyStationList obj) {
				if (mCallback != null) {
					// A null response is forwarded as a null success rather than a failure.
					if (obj == null) {
						mCallback.successed(null);
					} else {
						ResBusinessReplyLists objNew = new ResBusinessReplyLists();
						objNew.setIsSuccess(obj.isSuccess());
						objNew.setMessage(obj.getMessage());
						List<ResBusinessReplyData> datas = new ArrayList<>();
						// Each station becomes one reply row, with its state remapped by getStatus
						// and the call's levelId and isOneLevel copied in. No data yields an empty
						// list, not null.
						if (obj.getData() != null && obj.getData().size() > 0) {
							for (ResGetCompanyStationList.CompanyStation station : obj.getData()) {
								datas.add(new ResBusinessReplyData(getStatus(station.getEntityState()), station.getId(), station.getStoreName(), levelId, isOneLevel));
							}
						}
						objNew.setBusReplyListsRes(datas);
						mCallback.successed(objNew);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.failed(errMsg, isNoNetWork);
				}
			}
		}, ResGetCompanyStationList.class);
	}

	/**
	 * Maps entityState onto the reply status codes of the legacy list: 1→2, 2→1, 3→0, 4→3, and any
	 * other value, e.g. 0 or 5, also gives 0.
	 */
	private int getStatus(int entityState) {
		if (1 == entityState) {
			return 2;
		} else if (2 == entityState) {
			return 1;
		} else if (3 == entityState) {
			return 0;
		} else if (4 == entityState) {
			return 3;
		}
		return 0;
	}

}
