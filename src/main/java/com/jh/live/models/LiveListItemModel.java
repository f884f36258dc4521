/*
 * Pages through live sources for one category, ten per page, with the same refresh and load-more
 * rollback rules as the category list model. For the category type matching
 * LiveComContants.SBLB_DanLieBiaoBanShi_3, a refresh first asks LocationService for a position
 * fix. It stores that fix in these fields and in LiveLocationSF, then requests page 1 with those
 * coordinates. Other types, and every load-more, send whatever coordinates are already held. The
 * location listener unregisters itself after its first fix or error.
 */
package com.jh.live.models;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.contants.LiveComContants;
import com.jh.live.personals.callbacks.ILiveListItemCallback;
import com.jh.live.sf.LiveLocationSF;
import com.jh.live.tasks.dtos.requests.ReqSheBeiLieBiaoDto;
import com.jh.live.tasks.dtos.requests.ReqSheBeiLieBiaoSubDto;
import com.jh.live.tasks.dtos.results.ResLiveSourcesDto;
import com.jh.live.tasks.dtos.results.ResSheBeiLieBiaoDto;
import com.jh.live.utils.HttpUtils;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

public class LiveListItemModel extends BaseModel {
	private String mCategoryId;
	private String mCategoryType;
	private ResLiveSourcesDto mDefaultLiveSources;
	/**
	 * Longitude and latitude as strings, empty until a location fix arrives; both are sent in
	 * every request as they stand.
	 */
	private String mOrdinateH = "";
	private String mOrdinateV = "";
	private int mPageNum = 1;
	private int mPageSize = 10;

	private ILiveListItemCallback mCallback;

	public LiveListItemModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		mCallback = (ILiveListItemCallback) mBasePresenterCallback;
	}

	public String getmCategoryId() {
		return mCategoryId;
	}

	public void setmCategoryId(String mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public String getmCategoryType() {
		return mCategoryType;
	}

	public void setmCategoryType(String mCategoryType) {
		this.mCategoryType = mCategoryType;
	}

	public ResLiveSourcesDto getmDefaultLiveSources() {
		return mDefaultLiveSources;
	}

	public void setmDefaultLiveSources(ResLiveSourcesDto mDefaultLiveSources) {
		this.mDefaultLiveSources = mDefaultLiveSources;
	}

	public void refreshLiveList() {
		mPageNum = 1;
		if (LiveComContants.SBLB_DanLieBiaoBanShi_3.equalsIgnoreCase(mCategoryType)) {// 更新位置信息
			getLocation();
		} else {
			requestData(true, getRequestSubDto());
		}
	}

	public void loadMoreLiveList() {
		mPageNum++;
		requestData(false, getRequestSubDto());
	}

	/**
	 * 获取位置信息
	 */
	private void getLocation() {
		// The list request is deferred until one of the listener's callbacks fires, so refresh
		// results for this category type arrive only after location completes or fails.
		LocationService.getInstance().registerListener(AppSystem.getInstance().getContext(), 0, mSheBeiLieBiaoListener);
	}

	/**
	 * 定位监听器，用于刷新列表
	 */
	private JHLocationListener mSheBeiLieBiaoListener = new JHLocationListener() {
		@Override
		public void onComponentNotExisted() {
			// Without a location component, the list is requested with the coordinates already
			// held, which start as empty strings.
			requestData(true, getRequestSubDto());
		}

		@Override
		public void onLocationChanged(LocationInfo location, boolean isFirstOrForce) {
			double lat = location.getLatitude();//获取纬度
			double lng = location.getLongitude();//获取经度
			// H holds longitude and V latitude; saveLocation takes latitude first, and
			// LiveDetailModel reads these saved values for its detail requests.
			mOrdinateH = String.valueOf(lng);
			mOrdinateV = String.valueOf(lat);
			LiveLocationSF.getInstance(AppSystem.getInstance().getContext()).saveLocation(mOrdinateV, mOrdinateH);
			requestData(true, getRequestSubDto());
			LocationService.getInstance().unregisterListener(mSheBeiLieBiaoListener);// 停止定位服务
		}

		@Override
		public void onError(String errorCode, String errorContent) {
			// An error still refreshes the list, using the coordinates from any earlier fix.
			requestData(true, getRequestSubDto());
			LocationService.getInstance().unregisterListener(mSheBeiLieBiaoListener);// 停止定位服务
		}
	};

	/**
	 * 获取设备列表的子类型请求参数
	 */
	private ReqSheBeiLieBiaoSubDto getRequestSubDto() {
		ReqSheBeiLieBiaoSubDto dto = new ReqSheBeiLieBiaoSubDto();
		dto.setAppId(AppSystem.getInstance().getAppId());
		dto.setUserId(ContextDTO.getCurrentUserId());
		dto.setCategoryId(mCategoryId);
		dto.setPageIndex(String.valueOf(mPageNum));
		dto.setPageSize(String.valueOf(mPageSize));
		dto.setOrdinateH(mOrdinateH);
		dto.setOrdinateV(mOrdinateV);
		return dto;
	}

	/**
	 * 请求数据
	 */
	private void requestData(final boolean isRefresh, final ReqSheBeiLieBiaoSubDto sub) {
		ReqSheBeiLieBiaoDto req = new ReqSheBeiLieBiaoDto();
		req.setGetLiveSourcesNewDTO(sub);
		HttpRequestUtils.postHttpData(req,
				HttpUtils.getLiveSourcesNewUrl(),
				new ICallBack<ResSheBeiLieBiaoDto>() {

					@Override
					public void success(ResSheBeiLieBiaoDto obj) {
						if (isRefresh) {// 刷新时
							// A refresh hands the presenter the inner ResLiveSourcesDto, or null
							// when the response is null.
							mCallback.refreshListSuccessed(obj == null?
								null : obj.getLiveSources());
						} else { // 加载更多时
							// Any missing level (the response, its sources wrapper or the inner
							// list) counts as empty, as does a list of size zero; each of these
							// rolls the page back one.
							if (obj == null
								|| obj.getLiveSources() == null
								|| obj.getLiveSources().getLiveSources() == null
								|| obj.getLiveSources().getLiveSources().size() == 0) {
								resetPageNum();
							}
							mCallback.loadMoreListSuccessed(obj == null?
								null: obj.getLiveSources());
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (isRefresh) {// 刷新
							mCallback.refreshListFailed(errMsg, isNoNetWork);
						} else {
							resetPageNum();// 重置页码
							mCallback.loadMoreListFailed(errMsg, isNoNetWork);
						}
					}
				}, ResSheBeiLieBiaoDto.class);
	}

	private void resetPageNum() {
		// Example: a load-more that moves from page 2 to 3 and fails brings mPageNum back to 2; it
		// never drops below 1.
		mPageNum--;
		if (mPageNum <= 0) {
			mPageNum = 1;
		}
	}
}
