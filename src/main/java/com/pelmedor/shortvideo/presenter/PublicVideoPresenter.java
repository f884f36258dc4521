/*
 * Drives publishing a short video against the service plus one file upload. requestStoreList
 * fetches nearby stores around the last known location. requestTencentSign obtains an upload
 * signature and keeps it in mSign when the reply reports success. startPublish hands a signature
 * and the local video and cover paths to a lazily created TXUGCPublish through mHandler.
 * publicVideo registers the uploaded video's metadata with the service. Each network reply goes to
 * the IPublicCallback given at construction, and each request carries the app id and the orgId
 * read from appId.xml in assets.
 */
package com.pelmedor.shortvideo.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.userinfo.UserInfoController;
import com.pelmedor.shortvideo.common.activity.SvVideoPublicActivity;
import com.pelmedor.shortvideo.login.TCUserMgr;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.IPublicCallback;
import com.pelmedor.shortvideo.network.request.NearbyStoreParams;
import com.pelmedor.shortvideo.network.request.TencentParams;
import com.pelmedor.shortvideo.network.request.UploadVideoParams;
import com.pelmedor.shortvideo.network.result.NearbyStoreResult;
import com.pelmedor.shortvideo.network.result.TencentResult;
import com.pelmedor.shortvideo.network.result.UploadVideoResult;
import com.pelmedor.shortvideo.videoupload.TXUGCPublish;
import com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef;

public class PublicVideoPresenter {
    private IPublicCallback mCallback;
    private Context mContext;
    /**
     * Built with the looper of the thread that constructs the presenter, so the work posted by
     * startPublish runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Created on the first startPublish and reused afterwards; each later call only replaces its
     * listener.
     */
    private TXUGCPublish mVideoPublish = null;
    /**
     * Stays empty until a successful requestTencentSign. A failed or unsuccessful reply leaves the
     * earlier value in place.
     */
    private String mSign = "";

    public PublicVideoPresenter(IPublicCallback callback, Context context) {
        this.mCallback = callback;
        this.mContext = context;
    }

    /**
     * 请求附近店铺
     */
    public void requestStoreList() {
        NearbyStoreParams nearbyStore = new NearbyStoreParams();
        nearbyStore.setAppId(AppSystem.getInstance().getAppId());
        nearbyStore.setUserAccount(ILoginService.getIntance().getAccount());
        // Both coordinates are sent as their string form, made by concatenating with an empty
        // string.
        nearbyStore.setLatitude("" + GetLocationUtils.getInstance(mContext).getLastLatitude());
        nearbyStore.setLongitude("" + GetLocationUtils.getInstance(mContext).getLastLongitude());
        nearbyStore.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        nearbyStore.setUserId(ContextDTO.getCurrentUserId());
        nearbyStore.setCount(10);

        HttpRequestUtils.postHttpData(nearbyStore, HttpUtils.requestStores(), new ICallBack<NearbyStoreResult>() {

            @Override
            public void success(NearbyStoreResult obj) {
                if (mCallback != null) {
                    mCallback.nearbyStoreSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.nearbyStoreFail(isNoNetWork, errMsg);
                }
            }
        }, NearbyStoreResult.class);
    }

    /**
     * 获取腾讯签名
     */
    public void requestTencentSign() {

        TencentParams params = new TencentParams();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        params.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(params, HttpUtils.requestAutoTencent(), new ICallBack<TencentResult>() {

            @Override
            public void success(TencentResult obj) {
                // The signature is stored only when isIsSuccess is true, but the callback is told
                // in both cases so it can inspect the result itself.
                if (obj.isIsSuccess()) {
                    mSign = obj.getData();
                }
                if (mCallback != null) {
                    mCallback.requestTencentSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.reqyesttencentFail(isNoNetWork, errMsg);
                }
            }
        }, TencentResult.class);
    }

    /**
     * Builds UploadVideoParams from the arguments together with the current login and location
     * state; videoType is sent as the providers id.
     */
    public void publicVideo(String stroeId, String storeName, String storeHeadIcon, int videoType, int userType, String videoName, String videoUrl,
                            String videoId, double videoLength, String videoDescribe, String activitiesId, String activitiesName, boolean isMineStore) {
        // The district code is read from the location helper at call time. Address, latitude and
        // longitude are each read separately further down.
        String adCode = GetLocationUtils.getInstance(mContext).getAdCode();
        UploadVideoParams uploadVideo = new UploadVideoParams();
        uploadVideo.setAppId(AppSystem.getInstance().getAppId());//appId
        // 店铺id
        uploadVideo.setJoinStoreId(stroeId);
        uploadVideo.setUserAccount(ILoginService.getIntance().getAccount());
        // 店铺名称
        uploadVideo.setJoinStoreName(storeName);
        uploadVideo.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        //类型
        uploadVideo.setProvidersId(videoType);
        //用户头像url
        if (isMineStore) {
            uploadVideo.setUserHeadIcon(storeHeadIcon);
        } else {
            uploadVideo.setUserHeadIcon(UserInfoController.getDefault().getBasicUserInfo().getHeadIcon());
        }
        // 用户名称
        if (isMineStore) {
            uploadVideo.setUserName(storeName);
        } else {
            // The name falls back from nickname to login user name to account. For example, an
            // empty nickname and an empty user name give the account string.
            String userNick = ILoginService.getIntance().getLoginNickName();
            if (TextUtils.isEmpty(userNick)) {
                userNick = ILoginService.getIntance().getLoginUserName();
                if (TextUtils.isEmpty(userNick)) {
                    userNick = ILoginService.getIntance().getAccount();
                }
            }
            uploadVideo.setUserName(userNick);
        }
        // 用户类型
        uploadVideo.setUserType(userType);
        // 视频封面
        uploadVideo.setVideoCover(videoName);
        // 用户id
        uploadVideo.setUserId(ContextDTO.getCurrentUserId());
        // 地址
        uploadVideo.setVideoLocation(GetLocationUtils.getInstance(mContext).getCurrentLocation());
        // 纬度
        uploadVideo.setVideoLatitude("" + GetLocationUtils.getInstance(mContext).getLastLatitude());
        // 视频url
        uploadVideo.setVideoPath(videoUrl);
        // 服务商返回的视频ID
        uploadVideo.setProvidersVideoId(videoId);
        // 区域编码,高德返回的
        uploadVideo.setVideoDistrict(adCode);
        // 视频时长
        uploadVideo.setVideoLength(videoLength);
        // 视频描述
        uploadVideo.setVideoDesc(videoDescribe);
        // 经度
        uploadVideo.setVideoLongitude("" + GetLocationUtils.getInstance(mContext).getLastLongitude());

        uploadVideo.setActivityId(activitiesId);

        uploadVideo.setActivityName(activitiesName);

        Log.e("wlj","---上传视频传参:"+uploadVideo.toString());

        HttpRequestUtils.postHttpData(uploadVideo, HttpUtils.requestVideoUploading(), new ICallBack<UploadVideoResult>() {

            @Override
            public void success(UploadVideoResult obj) {

                Log.e("wlj","---上传视频传参 success:"+obj.isIsSuccess()+"---msg:"+obj.getMessage());
                if (mCallback != null) {
                    mCallback.UploadVideoSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                Log.e("wlj","---上传视频传参 fail:"+isNoNetWork+"---msg:"+errMsg);
                if (mCallback != null) {
                    mCallback.uploadVideoFail(isNoNetWork, errMsg);
                }
            }
        }, UploadVideoResult.class);
    }

    /**
     * The upload signature the service issued to requestTencentSign; empty until it answers.
     */
    public String getSignature() {
        return mSign;
    }


    /**
     * Runs the upload setup as a message on mHandler rather than inline, so it executes after the
     * current message on the handler's thread.
     */
    public void startPublish(final String mCosSignature, final String mVideoPath, final String mCoverPath, final SvVideoPublicActivity.NetchangeReceiver mNetchangeReceiver, final TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPublish == null) {
                    mVideoPublish = new TXUGCPublish(mContext, TCUserMgr.getInstance().getUserId());
                }
                // Set before publishVideo so the upload's events reach this call's listener.
                mVideoPublish.setListener(listener);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = mCosSignature;
                param.videoPath = mVideoPath;
                param.coverPath = mCoverPath;
                mVideoPublish.publishVideo(param);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Registers the caller's receiver for connectivity broadcasts on mContext after
                // the upload starts; nothing in this class unregisters it.
                mContext.registerReceiver(mNetchangeReceiver, intentFilter);
            }
        });

    }

}
