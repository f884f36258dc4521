/*
 * Fetches one page of the chef ranking for a city and a position: getNetData builds the paged
 * request, posts it, and reports either the total count with the content or an error to the view.
 * Unlike the other presenters, it holds the view as a strong reference.
 */
package com.jh.live.chefin;

import android.content.Context;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.chefin.interfaces.IChefSort;
import com.jh.live.chefin.net.req.ReqChefSortList;
import com.jh.live.chefin.net.res.ResChefSortList;
import com.jh.live.utils.HttpUtils;

public class ChefSortPersent implements IChefSort.IChefSortPersent {
	private Context context;
	private IChefSort.IChefSortView mView;

	public ChefSortPersent(Context context, IChefSort.IChefSortView mView) {
		this.context = context;
		this.mView = mView;
	}

	@Override
	public void getNetData(String code, int index, int all, String lat, String lng) {
		ReqChefSortList reqChefSortList = new ReqChefSortList();
		reqChefSortList.setCityCode(code);
		reqChefSortList.setPageIndex(index);
		reqChefSortList.setPageSize(all);
		reqChefSortList.setLat(lat);
		reqChefSortList.setLng(lng);
		HttpRequestUtils.postHttpData(reqChefSortList, HttpUtils.getChefSortList(), new ICallBack<ResChefSortList>() {
			@Override
			public void success(ResChefSortList obj) {
				// A null response, a false flag or null content is reported as an error with empty
				// text and isNoNetWork false. A network failure instead passes its own message and
				// flag through.
				if (null != obj && obj.isIsSuccess() && obj.getContent() != null) {
					mView.setViewDataSuccess(obj.getTotalCount(), obj.getContent());
				} else {
					mView.setViewDataError("", false);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mView.setViewDataError(errMsg, isNoNetWork);
			}
		}, ResChefSortList.class);
	}
}
