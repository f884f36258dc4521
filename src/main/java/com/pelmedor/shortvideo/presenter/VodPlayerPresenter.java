/*
 * Builds request objects for a short-video feed, posts them through HttpRequestUtils and passes
 * each result to the IVodVideoCallback given at construction. The video list, per-video actions
 * (like, forward, share and similar) and comments are all fetched this way. Each request fills app
 * id and org id from AppSystem and user data from the login services. requestLocation asks
 * GetLocationUtils for a location fix and reports the outcome through locationCallBack, while
 * requestVieoList only reads the last location values GetLocationUtils holds. changeNetworkDatas
 * turns a list response into TCVideoInfo items for display.
 */
package com.pelmedor.shortvideo.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jh.amapcomponent.mapgroup.impl.ILocationResultCallBack;
import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.amapcomponent.utils.LocationUtils;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GsonUtil;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.IVodVideoCallback;
import com.pelmedor.shortvideo.network.request.CommentsParams;
import com.pelmedor.shortvideo.network.request.VideoOptionsParams;
import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.network.request.VodVideoParams;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 点播视频列表请求操作类
 */
public class VodPlayerPresenter {

	private Context mContext;
	/**
	 * May be null; every network and location handler checks it before use, so results are dropped
	 * when it is null.
	 */
	private IVodVideoCallback mCallback;

	public VodPlayerPresenter(Context context, IVodVideoCallback callback){

		this.mContext = context;
		this.mCallback = callback;
	}

	/**
	 * 请求点播视频列表
	 */
	public void requestVieoList(int pageIndex,int pageSize,String ActivityId,String queryUserid,String storeId) {

		// The district code and the coordinates below are whatever GetLocationUtils last recorded;
		// this method does not wait for a new fix.
		String AdCode = GetLocationUtils.getInstance(mContext).getAdCode();

		VodVideoParams params = new VodVideoParams();
		params.setQueryUserId(queryUserid);
		params.setAppId(com.jh.common.app.application.AppSystem.getInstance().getAppId());
		params.setOrgId(com.jh.common.app.application.AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		params.setPageIndex(pageIndex);
		// The activity id is sent only when given, whereas storeId is passed on even when null.
		if(ActivityId!=null){

			params.setActivityId(ActivityId);
		}

		params.setPageSize(pageSize);
		params.setVideoDistrict(AdCode);
		params.setVideoLatitude(GetLocationUtils.getInstance(mContext).getLastLatitude() + "");
		params.setVideoLongitude(GetLocationUtils.getInstance(mContext).getLastLongitude() + "");
		params.setUserId(ILoginService.getIntance().getLastUserId());


		// 取当前系统时间
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();

		// Client timestamp at second precision in the device's default time zone; a new formatter
		// is made on each call, so no SimpleDateFormat instance is shared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(date);
		params.setRequestData(time);
		params.setJoinStoreId(storeId);


		Log.e("wlj","---接口params:"+ GsonUtil.toJson(params));
		HttpRequestUtils.postHttpData(params, HttpUtils.requestVideoList(),
				new ICallBack<VodVideoResult>() {

					@Override
					public void success(VodVideoResult vodVideoResult) {

						if(mCallback != null){

							mCallback.requestVodVideoSuccess(vodVideoResult);
						}
					}

					@Override
					public void fail(String errorMsg, boolean isNetError) {

						if(mCallback != null){

							mCallback.requestVodVideoFail(isNetError,errorMsg);
						}
					}
				}, VodVideoResult.class);
	}


	/**
	 * 请求中心定位
	 */
	public void requestLocation(){

		// Without coarse location permission no fix is attempted and mCallback gets no
		// locationCallBack; the permission check is handed to LocationUtils with no callback.
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

			// The result listener is registered before getLocation so it receives the outcome of
			// this request; timeOut also shows a short toast, while fail does not.
			GetLocationUtils.getInstance(mContext).setiLocationResultCallBack(new ILocationResultCallBack() {
				@Override
				public void timeOut() {

					BaseToastV.getInstance(mContext).showToastShort("定位失败");

					if(mCallback != null){

						mCallback.locationCallBack(false);
					}
				}

				@Override
				public void success() {

					if(mCallback != null){

						mCallback.locationCallBack(true);
					}
				}

				@Override
				public void fail() {

					if(mCallback != null){

						mCallback.locationCallBack(false);
					}
				}
			});
			GetLocationUtils.getInstance(mContext).getLocation();
		} else {

			LocationUtils.checkLocationPermission(mContext, null);
		}
	}

	/**
	 * 喜欢视频，取消喜欢,转发,观看,分享
	 */
	public void requestVideoOption(final int behavior,String videoId,String reamrk) {

		// The display name falls back to the account when the nickname is null or empty; the
		// account is also sent separately as userAccount.
		String userNick = ILoginService.getIntance().getLoginNickName();
		if(userNick == null || userNick.length() <= 0){

			userNick = ILoginService.getIntance().getAccount();
		}
		VideoOptionsParams params = new VideoOptionsParams();
		params.setAppId(AppSystem.getInstance().getAppId());
		params.setBehavior(behavior);
		params.setUserAccount(ILoginService.getIntance().getAccount());
		params.setUserName(userNick);
		params.setUserHeadIcon(UserInfoController.getDefault().getBasicUserInfo().getHeadIcon());
		params.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		params.setReamrk(reamrk);
		params.setUserId(ContextDTO.getCurrentUserId());
		params.setVideoId(videoId);

		// behavior is final so the success handler can pass it back, telling the receiver which
		// action the result belongs to.
		HttpRequestUtils.postHttpData(params,HttpUtils.requestVideoV2Option(), new ICallBack<VideoOptionsResult>() {

			@Override
			public void success(VideoOptionsResult videoOptionsResult) {

				if(mCallback != null){

					mCallback.requestVideoOptionsSuccess(videoOptionsResult, behavior);
				}
			}

			@Override
			public void fail(String errorMsg, boolean isNetError) {

				if(mCallback != null){

					mCallback.requestVideoOptionFail(isNetError, errorMsg);
				}
			}
		},VideoOptionsResult.class);
	}


	/**
	 * 请求评论
	 */
	public void requestComments(String videoId,int pageIndex) {

		CommentsParams commentsParams = new CommentsParams();
		commentsParams.setAppId(AppSystem.getInstance().getAppId());
		commentsParams.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		commentsParams.setPageIndex(pageIndex);
		// The page size is fixed at 50 comments; only the page index varies between calls.
		commentsParams.setPageSize(50);
		commentsParams.setUserId(ContextDTO.getCurrentUserId());
		commentsParams.setVideoId(videoId);

		HttpRequestUtils.postHttpData(commentsParams, HttpUtils.requestComments(), new ICallBack<CommentsResult>() {

			@Override
			public void success(com.pelmedor.shortvideo.network.result.CommentsResult commentsResult) {

				if(mCallback != null){

					mCallback.requestCommentsSuccess(commentsResult);
				}
			}

			@Override
			public void fail(String errorMsg, boolean isNetError) {

				// Failures go to requestVodVideoFail, the same method the video-list request
				// reports through.
				if(mCallback != null){

					mCallback.requestVodVideoFail(isNetError, errorMsg);
				}
			}
		}, CommentsResult.class);
	}

	// 转换网络数据
	public ArrayList<TCVideoInfo> changeNetworkDatas(VodVideoResult vodPlayerResult) {

		// Returns an empty list, never null, when the response is null, unsuccessful or has no
		// data; null items are skipped.
		ArrayList<TCVideoInfo> videoInfos = new ArrayList<>();
		if(vodPlayerResult != null && vodPlayerResult.isIsSuccess()

				&& vodPlayerResult.getData() != null

				&& vodPlayerResult.getData().size() > 0) {

			// 转换数据
			for (int i = 0; i < vodPlayerResult.getData().size(); i++) {

				VodVideoResult.DataBean obj = vodPlayerResult.getData().get(i);
				if(obj != null){

					TCVideoInfo video = new TCVideoInfo();
					// Every converted item is marked with review_status 1.
					video.review_status = 1;
					video.headpic = obj.getUserHeadIcon();//头像数据
					video.fileid = obj.getId();
					String videoUrl= obj.getVideoPath();
					if (videoUrl != null && !videoUrl.startsWith("https")){
						videoUrl=	videoUrl.replaceFirst("^http","https");
					}
					video.playurl = videoUrl;
					// userid is the signed-in user's id, not a field of the item.
					video.userid = ContextDTO.getCurrentUserId();
					video.videoDesc = obj.getVideoDesc();
					video.nickname = obj.getUserName();
					video.frontcover = obj.getVideoCover();
					video.userType = obj.getUserType();
					video.isPraise = obj.isIsLike();
					video.praiseNum=obj.getLikeCounts();
					video.joinStoreName=obj.getJoinStoreName();
					video.commentCounts=obj.getCommentCounts();
					video.forwardCounts=obj.getForwardCounts();
					video.ActivityId=obj.getActivityId();
					video.ActivityName=obj.getActivityName();
					videoInfos.add(video);
				}
			}
		}
		return videoInfos;
	}
}
