/*
 * Requests the comment list for one business id, held in mLiveId, under the stored app id, and
 * passes the comment lists to the ILiveCommentCallback. The callback comes from casting the base
 * presenter callback in getPresenterCallback. Both mLiveId and appId must be set before
 * getLiveComment runs, since they are copied into the request at that point. mData and storeName
 * are only stored and returned here.
 */
package com.jh.live.models;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.ILiveCommentCallback;
import com.jh.live.tasks.dtos.requests.RequestLiveCommentDto;
import com.jh.live.tasks.dtos.results.ResExtInfosDto;
import com.jh.live.tasks.dtos.results.ResultLiveCommentDto;
import com.jh.live.utils.HttpUtils;

public class LiveCommentModel extends BaseModel {

	private String mLiveId;
	private ILiveCommentCallback mCallback;
	private ResExtInfosDto mData;
	
	private String appId;
	private String storeName;
	
	public LiveCommentModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		// The cast throws ClassCastException if the presenter callback does not implement
		// ILiveCommentCallback.
		this.mCallback=(ILiveCommentCallback) mBasePresenterCallback;
	}
	
	public String getmLiveId() {
		return mLiveId;
	}

	public void setmLiveId(String mLiveId) {
		this.mLiveId = mLiveId;
	}
	public ResExtInfosDto getmData() {
		return mData;
	}

	public void setmData(ResExtInfosDto mData) {
		this.mData = mData;
	}
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}


	/**
	 * Each callback call is skipped while mCallback is null.
	 */
	public void getLiveComment(){
		RequestLiveCommentDto dto=new RequestLiveCommentDto();
		dto.setBusinessId(mLiveId);
		dto.setAppId(this.appId);
		HttpRequestUtils.postHttpData(dto, HttpUtils.getLiveCommentUrl(), new ICallBack<ResultLiveCommentDto>() {
			
			@Override
			public void success(ResultLiveCommentDto obj) {
				if(mCallback!=null){
					// A null response or null content is reported as a null list, so the callback
					// must handle null as well as an empty list.
					if(obj!=null&&obj.getContent()!=null){
						mCallback.getLiveCommentSuccessed(obj.getContent().getCommentLists());
					}else{
						mCallback.getLiveCommentSuccessed(null);
					}
					
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// A failure passes the error message and the no-network flag on unchanged.
				if(mCallback!=null){
					mCallback.getLiveCommentFailed(errMsg, isNoNetWork);
				}
				
			}
		},ResultLiveCommentDto.class);
	
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreName() {
		return storeName;
	}
}
