/*
 * Fetches one page of the notices sent by the current user, filtered by a search name, and
 * forwards the reply to an ISenderNotifyCallback. The app id and the current user id are filled in
 * here, so callers pass only the search text, the page number and the page size.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.intelligentcommunicate.dto.request.GetSenderNotifyListReq;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.interfaces.ISenderNotifyCallback;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class SenderNotifyListPresenter {

	private ISenderNotifyCallback callback;

	public SenderNotifyListPresenter(ISenderNotifyCallback callback) {
		this.callback = callback;
	}

	/**
	 * 获取发起的消息列表
	 */
	public void getReceiveList(String searchName, int page, int pageCount) {
		GetSenderNotifyListReq req = new GetSenderNotifyListReq();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setSearchName(searchName);
		req.setPageIndex(page);
		req.setPageSize(pageCount);
		HttpRequestUtils.postHttpData(req, HttpUtils.getReleaseList(), new ICallBack<GetSenderNotifyListRes>() {

			@Override
			public void success(GetSenderNotifyListRes obj) {
				// Success needs a non-null reply with its success flag set; otherwise the callback
				// gets the server message or a fixed text, with false for no network.
				if (callback != null) {
					if (obj != null) {
						if (obj.isIsSuccess()) {
							callback.getSenderNotifyListSuccess(obj);
						} else {
							callback.getSenderNotifyListFail(obj.getMessage(), false);
						}
					} else {
						callback.getSenderNotifyListFail("获取数据出错", false);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (callback != null) {
					callback.getSenderNotifyListFail(errMsg, isNoNetWork);
				}
			}
		}, GetSenderNotifyListRes.class);
	}
}
