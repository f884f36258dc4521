/*
 * Searches stores by the chosen conditions, a name and a page, and reports either the results or a
 * failure to an IGetChooseStoreListView. The area settings are read from storeConfigure.xml in the
 * assets and the user id comes from the login service, both on every call. A helper marks a whole
 * store list as selected.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.dto.request.ChooseStoreReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoseStoreRes;
import com.jh.intelligentcommunicate.interfaces.IGetChooseStoreListView;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 选店结果页面的Presenter
 */
public class StoreResultFragmentPresenter {
	private IGetChooseStoreListView view;

	public StoreResultFragmentPresenter(IGetChooseStoreListView view) {
		this.view = view;
	}

	/**
	 * 根据选择的条件查询门店列表
	 * 
	 * @param list
	 *            选择的所有条件
	 * @param pageIndex
	 *            页码
	 * @param pageSize
	 *            每页长度
	 */
	public void getChooseData(List<ChooseConditionRes.BookBlockList> list, String searchName, int pageIndex,
			int pageSize, int calculationType) {
		// Both values are joined below as level, a dash, then area id: level "3" with area "12"
		// gives "3-12".
		String areaId = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
		String level = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
		ChooseStoreReq.requestDto request = new ChooseStoreReq.requestDto();
		// A null condition list is sent as an empty list instead of null.
		if (list == null) {
			request.setList(new ArrayList<ChooseConditionRes.BookBlockList>());
		} else {
			request.setList(list);
		}
		// calculationType is passed through unchanged as the isCount value.
		request.setIsCount(calculationType);
		request.setStoreName(searchName);
		request.setPageIndex(pageIndex);
		request.setPageSize(pageSize);
		request.setAppId(AppSystem.getInstance().getAppId());
		request.setAreaCode(level+"-"+areaId);
		request.setUserId(ILoginService.getIntance().getLastUserId());
		ChooseStoreReq req = new ChooseStoreReq(request);
		HttpRequestUtils.postHttpData(req, HttpUtils.getChooseNotice(), new ICallBack<ChoseStoreRes>() {
			@Override
			public void success(ChoseStoreRes obj) {
				if (view != null) {
					// Unlike the other list requests, a successful reply whose store list is null
					// or empty is also reported as a failure with the server message; a null or
					// unsuccessful reply gets a fixed message.
					if (obj != null && obj.getIsSuccess()) {
						List<ChooseStoreModel> list = obj.getRelaList();
						if (list != null && list.size() > 0) {
							view.setChooseData(obj);
						} else {
							view.getChooseDataFail(obj.getMessage(), false);
						}
					} else {
						view.getChooseDataFail("获取信息失败", false);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (view != null) {
					view.getChooseDataFail(errMsg, isNoNetWork);
				}
			}
		}, ChoseStoreRes.class);
	}

	/**
	 * 点击全选,设置为true,其他情况看原来的状态
	 */
	public List<ChooseStoreModel> setAllDataSelect(List<ChooseStoreModel> data, boolean isPickedAll) {
		// Changes the given models in place and returns the same reference; null gives null, and
		// false leaves every selection as it was.
		List<ChooseStoreModel> list = data;
		if (list == null) {
			list = null;
		} else if (isPickedAll) {
			for (ChooseStoreModel model : list) {
				model.setSelect(true);
			}
		}
		return list;
	}
}
