/*
 * Loads a paged store list around the current location and feeds it to an IIntegralStore view.
 * curIndex tracks the page last requested. getData resets it to page 1, and loadMoreData asks for
 * the next page. Both read latitude and longitude from mCurrentLocation, so setCurrentLocation
 * must be called before either.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.models.IntegralStoreM;
import com.jh.live.personals.callbacks.IIntegralStore;
import com.jh.live.tasks.dtos.results.GetIntegralStoreResp;
import com.jh.liveinterface.dto.LocationDto;

/**
 * 
 * desc   : 积分商店
 */
public class IntegralStoreP {
	private IIntegralStore mView;
	private IntegralStoreM mModel;
	/**
	 * The 1-based page number of the most recent request.
	 */
	private int curIndex;
	private LocationDto mCurrentLocation;
	
	public IntegralStoreP(Context context, IIntegralStore view) {
		mView = view;
		mModel = new IntegralStoreM(context);
	}
	
	/**
	 * 刷新
	 */
	public void getData(String type) {
		curIndex = 1;
		mModel.getData(curIndex, type, mCurrentLocation.getmCacheLat(), mCurrentLocation.getmCacheLng(), new ICallBack<GetIntegralStoreResp>() {
			@Override
			public void success(GetIntegralStoreResp obj) {
				if (obj.isIsSuccess()) {
					mView.refreshListSuccess(obj.getDatas());
				} else {
					mView.refreshListFail("数据获取失败", false);
				}
			}
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mView.refreshListFail(errMsg, isNoNetWork);
			}
		});
	}
	
	/**
	 * 加载更多
	 */
	public void loadMoreData(String type) {
		// The index is raised before the request and taken back on failure, so the next load-more
		// asks for the same page again.
		curIndex++;
		final int page = curIndex;
		mModel.getData(curIndex, type, mCurrentLocation.getmCacheLat(), mCurrentLocation.getmCacheLng(), new ICallBack<GetIntegralStoreResp>() {
			@Override
			public void success(GetIntegralStoreResp obj) {
				if (obj.isIsSuccess()) {
					mView.loadMoreListSuccess(obj.getDatas());
				} else {
					// The index is decremented only if no later load-more has moved it. Example:
					// with curIndex at 3, a call raises it to 4 and sets page to 4. If a second
					// call raises it to 5 before the first fails, the first failure leaves 5
					// untouched.
					if (curIndex == page) {
						curIndex--;
					}
					mView.loadMoreListFail("数据获取失败", false);
				}
			}
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (curIndex == page) {
					curIndex--;
				}
				mView.loadMoreListFail(errMsg, isNoNetWork);
			}
		});
	}

	public LocationDto getCacheLocation() {
		return mModel.getCacheLocation();
	}

	public LocationDto getCurrentLocation() {
		return mCurrentLocation;
	}

	public void setCurrentLocation(LocationDto currentLocation) {
		this.mCurrentLocation = currentLocation;
	}
	
}
