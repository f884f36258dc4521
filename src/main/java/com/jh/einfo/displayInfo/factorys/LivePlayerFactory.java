/*
 * Creates and configures live video views through separately registered live components.
 * isIntegrateLiveComponent uses an ImplerControl lookup to check for the Netease component's
 * IBusinessLive, and for the Tencent one when Netease is absent. getLivePlayerView gets a view
 * from LiveVideoUtils, then applies size, default image, stream keys, quality and callbacks from a
 * FactoryParamDto. changeLiveUrl later swaps the stream keys on an existing view. Both key paths
 * copy each ResLiveKeysDto name and value into a new LiveKeysDTO before handing the list to the
 * view.
 */
package com.jh.einfo.displayInfo.factorys;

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

/**
 *  直播视频工厂类
 */
public class LivePlayerFactory {

    /**
     * 是否有网易直播组件或者腾讯直播组件
     * @param liveType
     * @return
     */
    public static boolean isIntegrateLiveComponent(int liveType) {
        // Stays false when neither component is registered. Netease is checked first, so when both
        // exist the Tencent lookup is never made.
        boolean isIntegrate = false;
        IBusinessLive businessLive = (IBusinessLive) ImplerControl.getInstance().getImpl(LiveContants.LIVENETEASECOMCONTANTS, "IBusinessLive", null);
        if (businessLive != null) {
            isIntegrate = isIntegrate(LiveContants.LIVENETEASECOMCONTANTS);
        } else {
            IBusinessLive tbusinessLive = (IBusinessLive) ImplerControl.getInstance().getImpl(LiveContants.LIVETENCENTCOMCONTANTS, "IBusinessLive", null);
            if (tbusinessLive != null) {
                isIntegrate = isIntegrate(LiveContants.LIVETENCENTCOMCONTANTS);
            }
        }
        return isIntegrate;
    }

    // 是否有对应的组件
    private static boolean isIntegrate(String COM) {
        IBusinessLive businessLive = (IBusinessLive) ImplerControl.getInstance().getImpl(COM, "IBusinessLive", null);
        return businessLive != null;
    }


    /**
     * 获取直播的view
     *
     * @return
     */
    public static ILiveView getLivePlayerView(Context mContext, LiveEnum.LiveType liveType, FactoryParamDto factoryParamDto) {
        // Every live type goes through the same path; liveType only reaches setLiveKeys and does
        // not choose the view.
        return getNeteasePlayerView(mContext, liveType, factoryParamDto);
    }


    /**
     * 网易
     *
     * @param mContext
     * @param liveType
     * @param factoryParamDto
     * @return
     */
    private static ILiveView getNeteasePlayerView(Context mContext, LiveEnum.LiveType liveType, FactoryParamDto factoryParamDto) {
        // If this view is null, setLiveViewParams does nothing and null is returned to the caller.
        ILiveView liveView = LiveVideoUtils.getPlayerView(mContext);
        setLiveViewParams(liveView, liveType, factoryParamDto);
        return liveView;
    }

    /**
     * 设置直播view 的属性
     *
     * @param live
     */
    public static void setLiveViewParams(ILiveView live, LiveEnum.LiveType liveType, FactoryParamDto factoryParamDto) {
        // With a null view or parameter object, nothing is set. Otherwise the size is always
        // applied and each later setting only when present, so the view keeps its own defaults for
        // anything missing.
        if (live != null && factoryParamDto != null) {
            live.initViewSize(factoryParamDto.getWidth(), factoryParamDto.getHeight());

            if (!TextUtils.isEmpty(factoryParamDto.getDefImgUrl())) {
                live.setDefImage(factoryParamDto.getDefImgUrl());
            }

            // An empty key list is skipped here, so the view keeps whatever keys it already had.
            if (factoryParamDto.getKeys() != null && factoryParamDto.getKeys().size() > 0) {
                List<LiveKeysDTO> keys = new ArrayList<LiveKeysDTO>();
                for (ResLiveKeysDto resDto : factoryParamDto.getKeys()) {
                    LiveKeysDTO keyDTO = new LiveKeysDTO();
                    keyDTO.setKeyName(resDto.getKeyName());
                    keyDTO.setKeyValue(resDto.getKeyValue());
                    keys.add(keyDTO);
                }
                live.setLiveKeys(keys, liveType);
            }
            // A quality of 0 or less counts as unset, and the view keeps its current value.
            if (factoryParamDto.getViedoQP() > 0) {
                live.setVideoQP(factoryParamDto.getViedoQP());
            }
            if (factoryParamDto.getiPlayQPResultCallBack() != null)
                live.setPlayQPResultCallBack(factoryParamDto.getiPlayQPResultCallBack());

            if (factoryParamDto.getiPlayResultCallBack() != null)
                live.setPlayResultCallBack(factoryParamDto.getiPlayResultCallBack());
        }

    }

    /**
     * 动态修改直播地址
     * @param live
     * @param liveType
     */
    public static void changeLiveUrl(ILiveView live,LiveEnum.LiveType liveType,List<ResLiveKeysDto> resKeys){
        // Unlike setLiveViewParams, an empty key list is still passed on, so the view receives an
        // empty list; only a null list or a null view skips the call.
        if(live != null && resKeys != null){
            List<LiveKeysDTO> keys = new ArrayList<LiveKeysDTO>();
            for (ResLiveKeysDto resDto : resKeys) {
                LiveKeysDTO keyDTO = new LiveKeysDTO();
                keyDTO.setKeyName(resDto.getKeyName());
                keyDTO.setKeyValue(resDto.getKeyValue());
                keys.add(keyDTO);
            }
            live.changeLiveUrl(keys,liveType);
        }
    }
}
