/*
 * Shows one camera of a store as a page of the video area, on top of LivePlayerViewDetail, which
 * runs the permission check and the playback. Construction happens in two steps. The parent
 * constructor places a player from LivePlayerFactory through initLivePlayerView. Then
 * refreshVideoView turns the camera data into a FactoryParamDto, hands it to setData and checks
 * permission through setLiveAuth. After that the owner calls isStartVideo or startVideo to play,
 * and stopVideo or pauseLive (through onViewStop) to stop. onViewCreate and onViewDestory must
 * come in pairs, because the 4G receiver registered in the first is unregistered in the second,
 * before release.
 */
package com.jh.live.livegroup.videoview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.views.LivePlayerViewDetail;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.interfaces.ICameraAuthorityCallBack;

/**
 * 门店视频区中的一页：一路摄像头的播放器。播放器由已登记的直播组件提供，观看权限与播放流程沿用LivePlayerViewDetail。
 */
public class HorizontalVideoView extends LivePlayerViewDetail {

    private LiveStoreDetailModel mModel;
    private LiveStoreVideoModel.Datas mData;
    /** 权限检查的结果交给视频区（计次播放时由它决定是否申请播放） */
    private ICameraAuthorityCallBack mCameraAuthorityCallBack;

    public HorizontalVideoView(Context context, LiveStoreDetailModel model, LiveStoreVideoModel.Datas data) {
        // When data is null the parent still gets a type, the one made from 0. The trailing true
        // is the isCustomWin flag that hides the back button on the permission page.
        super(context, LiveEnum.LiveType.valueOf(data == null ? 0 : data.getLiveType()), true);
        this.mModel = model;
        // This must come after mModel is set, because the parameters read the store id, app id and
        // store name from mModel. mCameraAuthorityCallBack is still null at this point, so the
        // first permission check gets no callback.
        refreshVideoView(data);
    }

    /**
     * 由父类在构造时调用：从直播组件取播放器放进播放区；没有登记直播组件时没有播放器，只显示默认图
     */
    @Override
    public void initLivePlayerView() {
        // If the factory gives back null or something that is not a View, nothing is added and
        // only the default image shows.
        mLiveView = LivePlayerFactory.getLivePlayerView(getContext(), mLiveType, null);
        if (mLiveView instanceof View && rl_live_player != null) {
            View player = (View) mLiveView;
            // Android refuses to add a view that already has a parent, so the player is first
            // detached from any earlier container.
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
            // Index 0 puts the player under the other children of rl_live_player, so they are
            // drawn on top of the video.
            rl_live_player.addView(player, 0, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 权限提示页上的返回按钮在这里隐藏（构造时isCustomWin为true），不会被点到 */
    @Override
    protected void onBackClick() {
    }

    /**
     * 换成新的摄像头数据：重设播放参数并重新检查观看权限（不自动播放）
     */
    public void refreshVideoView(LiveStoreVideoModel.Datas data) {
        mData = data;
        // With null data, mData becomes null and mLiveType keeps its old value. Later permission
        // checks then return without doing anything.
        if (data == null) {
            return;
        }
        mLiveType = LiveEnum.LiveType.valueOf(data.getLiveType());
        FactoryParamDto params = new FactoryParamDto();
        params.setDefImgUrl(data.getEquipmentImgUrl());
        params.setKeys(data.getLiveKeys());
        params.setLiveId(data.getLiveId());
        params.setLiveName(data.getEquipmentName());
        params.setLiveType(data.getLiveType());
        params.setVideourl(data.getVideoUrl());
        // With no store model, the store id, app id and store name are sent as empty strings.
        params.setStoreId(mModel == null ? "" : mModel.getStoreId());
        params.setWidthAndHeight(-1, -1);
        setData(params, mLiveType, data.getSupportBarrage(), data.getSupportPlayBack(), data.getEquipmentImgUrl(),
                mModel == null ? "" : mModel.getShopAppId(), mModel == null ? "" : mModel.getStoreName(), false);
        // The stored callback is used, so the owner must call setmCameraAuthorityCallBack before
        // refreshing to receive this result.
        checkAuthority(mCameraAuthorityCallBack);
    }

    private void checkAuthority(ICameraAuthorityCallBack callBack) {
        if (mData == null) {
            return;
        }
        // This is the single route to setLiveAuth. refreshVideoView uses the stored callback,
        // while isStartVideo uses a callback passed per call.
        setLiveAuth(mData.getNeedAuth(), mModel == null ? "" : mModel.getStoreId(), mData.getLiveId(), mModel,
                mData, callBack);
    }

    public void setmCameraAuthorityCallBack(ICameraAuthorityCallBack callBack) {
        this.mCameraAuthorityCallBack = callBack;
    }

    /**
     * 重新检查观看权限，结果交给callBack（有权限时才能开始播放）
     */
    public void isStartVideo(ICameraAuthorityCallBack callBack) {
        checkAuthority(callBack);
    }

    /** 开始播放（需已有观看权限） */
    public void startVideo() {
        setmIsAutoPlay(true);
        startLive();
    }

    /** 停止播放 */
    public void stopVideo() {
        stopLive();
    }

    /** 停止播放并显示播放按钮 */
    public void stopLiveAndShowPlay() {
        // This makes the same call as stopVideo.
        stopLive();
    }

    /** 切到这一页时先显示加载进度 */
    public void initVideoPregress() {
        initVideoDeloy();
    }

    public boolean isPlay() {
        // isPlay and getVideoIsPlaying both read the parent's mIsOnLiving flag.
        return mIsOnLiving;
    }

    public boolean getVideoIsPlaying() {
        return mIsOnLiving;
    }

    public void onViewCreate() {
        // This is undone by onViewDestory.
        register4gReceive();
    }

    public void onViewResume() {
    }

    public void onViewStop() {
        // This pauses the stream instead of stopping it, so the page can go on after onViewResume.
        pauseLive();
    }

    public void onViewDestory() {
        // The receiver is unregistered before the player is released.
        unRegisterReceive();
        release();
    }
}
