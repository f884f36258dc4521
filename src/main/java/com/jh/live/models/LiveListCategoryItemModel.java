/*
 * Pages through live categories for one category id, ten per page, and reports refreshes and
 * load-mores to the presenter through separate callbacks. refreshLiveList restarts at page 1.
 * loadMoreLiveList advances mPageNum before requesting and rolls it back with resetPageNum when
 * that page fails or comes back empty, so the next load-more asks for the same page again.
 */
package com.jh.live.models;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.ILiveListCategoryItemCallback;
import com.jh.live.tasks.dtos.requests.ReqFenLeiLieBiaoDto;
import com.jh.live.tasks.dtos.requests.ReqFenLeiLieBiaoSubDto;
import com.jh.live.tasks.dtos.results.ResFenLeiLieBiaoDto;
import com.jh.live.utils.HttpUtils;

public class LiveListCategoryItemModel extends BaseModel {
	private String mCategoryId;
	private ResFenLeiLieBiaoDto mDefaultCategorys;
	/**
	 * Index of the last requested page, starting at 1 and sent as a string in each request.
	 */
	private int mPageNum = 1;
	private int mPageSize = 10;

	private ILiveListCategoryItemCallback mCallback;

	public LiveListCategoryItemModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		mCallback = (ILiveListCategoryItemCallback) mBasePresenterCallback;
	}

	public String getmCategoryId() {
		return mCategoryId;
	}

	public void setmCategoryId(String mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public ResFenLeiLieBiaoDto getmDefaultCategorys() {
		return mDefaultCategorys;
	}

	public void setmDefaultCategorys(ResFenLeiLieBiaoDto mDefaultCategorys) {
		this.mDefaultCategorys = mDefaultCategorys;
	}

	public void refreshLiveList() {
		mPageNum = 1;
		requestData(true, getRequestSubDto());
	}

	public void loadMoreLiveList() {
		// Example: after pages 1 to 3 have loaded, this requests page 4; if page 4 is empty,
		// resetPageNum returns the counter to 3.
		mPageNum++;
		requestData(false, getRequestSubDto());
	}

	private ReqFenLeiLieBiaoSubDto getRequestSubDto() {
		ReqFenLeiLieBiaoSubDto dto = new ReqFenLeiLieBiaoSubDto();
		dto.setAppId(AppSystem.getInstance().getAppId());
		dto.setUserId(ContextDTO.getCurrentUserId());
		dto.setCategoryId(mCategoryId);
		dto.setPageIndex(String.valueOf(mPageNum));
		dto.setPageSize(String.valueOf(mPageSize));
		return dto;
	}

	private void requestData(final boolean isRefresh,
			ReqFenLeiLieBiaoSubDto sub) {
		ReqFenLeiLieBiaoDto req = new ReqFenLeiLieBiaoDto();
		req.setGetLiveCategorysNewDTO(sub);
		HttpRequestUtils.postHttpData(req,
				HttpUtils.getLiveCategorysNewUrl(),
				new ICallBack<ResFenLeiLieBiaoDto>() {

					@Override
					public void success(ResFenLeiLieBiaoDto obj) {
						// A refresh passes obj on unchanged, even when it is null or empty, and
						// never rolls the page back.
						if (isRefresh) {
							mCallback.refreshListSuccessed(obj);
						} else {
							if (obj == null
									|| obj.getLiveCategorys() == null
									|| obj.getLiveCategorys().size() == 0) {
								resetPageNum();
							}
							mCallback.loadMoreListSuccessed(obj);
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
				}, ResFenLeiLieBiaoDto.class);
	}

	private void resetPageNum() {
		// The floor keeps the page index at 1 or more after any rollback.
		mPageNum--;
		if (mPageNum <= 0) {
			mPageNum = 1;
		}
	}
}
