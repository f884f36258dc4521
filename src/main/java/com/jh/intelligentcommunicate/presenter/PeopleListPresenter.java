/*
 * Queries the people that can be chosen for a given id and search name, one page at a time, and
 * passes the reply to an IGetChoosePeopleListDetailsView. The request also carries the app id and
 * the orgId value read from appId.xml in the assets. A helper marks a whole list as selected.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.intelligentcommunicate.dto.request.GetChoosePeopleListDetailsReq;
import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListDetailsView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

/**
 * 选人页面的Presenter
 */

public class PeopleListPresenter {
	private IGetChoosePeopleListDetailsView view;

	public PeopleListPresenter(IGetChoosePeopleListDetailsView view) {
		this.view = view;
	}

	/**
	 * 请求网络数据查询选人的数据list
	 */
	public void getPeopleList(String id, String searchName, int pageNo, int pageSize) {
		GetChoosePeopleListDetailsReq getChoosePeopleListDetailsReq = new GetChoosePeopleListDetailsReq(
				AppSystem.getInstance().getAppId(), pageNo, pageSize, id, searchName,
				AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		HttpRequestUtils.postHttpData(getChoosePeopleListDetailsReq, HttpUtils.getChoosePeopleReslutList(),
				new ICallBack<PeopleListDetailsRes>() {
					@Override
					public void success(PeopleListDetailsRes obj) {
						// Success needs a non-null reply with its success flag set; otherwise the
						// view gets the server message or a fixed one, with false for no network.
						if (view != null) {
							if (obj != null) {
								if (obj.isIsSuccess()) {
									view.getChoosePeopleListSuccess(obj);
								} else {
									view.getChoosePeopleListFail(obj.getMessage(), false);
								}
							} else {
								view.getChoosePeopleListFail("获取信息失败", false);
							}
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (view != null) {
							view.getChoosePeopleListFail(errMsg, isNoNetWork);
						}
					}
				}, PeopleListDetailsRes.class);
	}

	/**
	 * 点击全选,设置为true,其他情况看原来的状态
	 */
	public List<PeopleListDetailsRes.DataBean.DatasBean> setAllDataSelect(
			List<PeopleListDetailsRes.DataBean.DatasBean> data, boolean isPickedAll) {
		// Works in place and returns the same reference: null stays null, false leaves every flag
		// as it was, and true marks every entry selected.
		List<PeopleListDetailsRes.DataBean.DatasBean> list = data;
		if (list == null) {
			list = null;
		} else if (isPickedAll) {
			for (PeopleListDetailsRes.DataBean.DatasBean b : list) {
				b.setSelect(true);
			}
		}
		return list;
	}
}
