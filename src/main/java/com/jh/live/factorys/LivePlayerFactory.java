/*
 * Creates a live-player view and configures it from a FactoryParamDto. getLivePlayerView gets the
 * view from LiveVideoUtils and passes it through setLiveViewParams, which applies size, default
 * image, stream keys or a direct URL, quality value and callbacks. isIntegrateLiveComponent asks
 * the ImplerControl registry whether an IBusinessLive implementation exists under either live
 * component key. changeLiveUrl turns response key DTOs into LiveKeysDTO objects and hands them to
 * an existing view.
 */
package com.jh.live.factorys;

import android.content.Context;
import android.text.TextUtils;

import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.utils.LiveVideoUtils;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerFactory {
    /**
     * 获取ILiveView
     */
    public static ILiveView getLivePlayerView(Context context, LiveEnum.LiveType liveType, FactoryParamDto factoryParamDto) {
        return getNeteasePlayerView(context, liveType, factoryParamDto);
    }

    /**
     * 判断是否集成了网易或腾讯的IBusinessLive实现类，优先网易
     */
    public static boolean isIntegrateLiveComponent(int liveType) {
        //网易
        IBusinessLive iBusinessLiveTencentV1 = (IBusinessLive) ImplerControl.getInstance().getImpl(
                LiveContants.LIVENETEASECOMCONTANTS,
                "IBusinessLive", null);
        // The Netease key is checked first. If it resolves, the result comes from isIntegrate
        // repeating the same lookup, and the Tencent key is never consulted.
        if (iBusinessLiveTencentV1 != null) {
            return isIntegrate(LiveContants.LIVENETEASECOMCONTANTS);
        }
        //腾讯
        IBusinessLive iBusinessLiveNeteaseV1 = (IBusinessLive) ImplerControl.getInstance().getImpl(
                LiveContants.LIVETENCENTCOMCONTANTS,
                "IBusinessLive", null);
        // Reached only when the Netease lookup returned null.
        if (iBusinessLiveNeteaseV1 != null) {
            return isIntegrate(LiveContants.LIVETENCENTCOMCONTANTS);
        }
        // Neither component key resolved to an implementation.
        return false;
    }

    /**
     * Returns true exactly when the registry yields a non-null IBusinessLive for the given
     * component key.
     */
    private static boolean isIntegrate(String componentContans) {
        IBusinessLive iBusinessLiveTencentV1 = (IBusinessLive) ImplerControl
                .getInstance().getImpl(componentContans,
                        "IBusinessLive", null);
        if (iBusinessLiveTencentV1 != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取网易播放器
     */
    private static ILiveView getNeteasePlayerView(Context context,
                                                  LiveEnum.LiveType liveType, FactoryParamDto factoryParamDto) {
        ILiveView iLiveView;
        // The view may be null. setLiveViewParams then does nothing and null is returned to the
        // caller.
        iLiveView = LiveVideoUtils.getPlayerView(context);
        setLiveViewParams(iLiveView, liveType, factoryParamDto);
        return iLiveView;
    }

    /**
     * 播放器参数设置
     */
    public static void setLiveViewParams(ILiveView iLiveView, LiveEnum.LiveType liveType,
                                         FactoryParamDto factoryParamDto) {
        // A null view or a null parameter object makes the whole configuration a no-op.
        if (iLiveView != null && factoryParamDto != null) {
            iLiveView.initViewSize(factoryParamDto.getWidth(),
                    factoryParamDto.getHeight());
            if (!TextUtils.isEmpty(factoryParamDto.getDefImgUrl())) {// 设置默认图片
                iLiveView.setDefImage(factoryParamDto.getDefImgUrl());
            }

            // Keys take precedence over videourl. For example, with two keys the view receives two
            // LiveKeysDTO in the same order and videourl is ignored. The URL is applied only when
            // keys is null or empty.
            if (!(factoryParamDto.getKeys() == null || factoryParamDto
                    .getKeys().size() == 0)) {
                List<LiveKeysDTO> keyList = new ArrayList<LiveKeysDTO>();
                for (int i = 0; i < factoryParamDto.getKeys().size(); i++) {
                    LiveKeysDTO key = new LiveKeysDTO();
                    ResLiveKeysDto res = factoryParamDto.getKeys().get(i);
                    key.setKeyName(res.getKeyName());
                    key.setKeyValue(res.getKeyValue());
                    keyList.add(key);
                }
                iLiveView.setLiveKeys(keyList, liveType);
            } else {
                if (!TextUtils.isEmpty(factoryParamDto.getVideourl())) {// 没有keys时直接设置播放的url
                    iLiveView.setVideoPath(factoryParamDto.getVideourl());
                }
            }
            // Only a positive value is applied, so zero or a negative value leaves setVideoQP
            // uncalled.
            if (factoryParamDto.getViedoQP() > 0) {
                iLiveView.setVideoQP(factoryParamDto.getViedoQP());
            }
            // Each callback setter is called only for a non-null callback.
            if (factoryParamDto.getiPlayQPResultCallBack() != null) {
                iLiveView.setPlayQPResultCallBack(factoryParamDto.getiPlayQPResultCallBack());
            }
            if (factoryParamDto.getiPlayResultCallBack() != null) {
                iLiveView.setPlayResultCallBack(factoryParamDto.getiPlayResultCallBack());
            }
        }

    }

    /**
     * 直播切换链接
     */
    public static void changeLiveUrl(ILiveView liveView,
                                     LiveEnum.LiveType liveType, List<ResLiveKeysDto> resKeyList) {
        // A null list skips the call entirely. An empty list still reaches changeLiveUrl as an
        // empty keysList.
        if (liveView != null && resKeyList != null) {
            List<LiveKeysDTO> keysList = new ArrayList<LiveKeysDTO>();
            // Copies keyName and keyValue from each response entry in list order, so the view gets
            // new LiveKeysDTO objects rather than the response DTOs.
            for (int i = 0; i < resKeyList.size(); i++) {
                LiveKeysDTO key = new LiveKeysDTO();
                ResLiveKeysDto res = resKeyList.get(i);
                key.setKeyName(res.getKeyName());
                key.setKeyValue(res.getKeyValue());
                keysList.add(key);
            }
            liveView.changeLiveUrl(keysList, liveType);
        }

    }
}
