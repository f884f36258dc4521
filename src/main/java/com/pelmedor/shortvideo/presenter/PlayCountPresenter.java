/*
 * Fetches the play count of one video. requestPlayCount posts the app id, the orgId from appId.xml
 * in assets and the video id. It then reports the parsed PlayCountResponse, or the failure, to the
 * constructor's callback, skipping both when that callback is null.
 */
package com.pelmedor.shortvideo.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.PlayCountCallback;
import com.pelmedor.shortvideo.network.request.PlayCountRequest;
import com.pelmedor.shortvideo.network.result.PlayCountResponse;

public class PlayCountPresenter {
	
	private Context mContext;
	private PlayCountCallback mCallback;
	
	public PlayCountPresenter(Context context, PlayCountCallback callback) {
		this.mContext = context;
		this.mCallback = callback;
	}
	
	/**
	 * videoId is final so the asynchronous success handler can return it with the response. A
	 * caller that issued several requests can then tell which video each answer belongs to.
	 */
	public void requestPlayCount(final String videoId) {
		PlayCountRequest request = new PlayCountRequest();
		request.setAppId(AppSystem.getInstance().getAppId());
		request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		request.setVideoId(videoId);
		
		HttpRequestUtils.postHttpData(request, HttpUtils.requestPlayCount(), new ICallBack<PlayCountResponse>(){

			@Override
			public void success(PlayCountResponse response) {
				if (mCallback != null)
					mCallback.requestPlayCountSuccess(response, videoId);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null)
					mCallback.requestPlayCountFail(isNoNetWork, errMsg);
			}
		}, PlayCountResponse.class);
		
	}

}
