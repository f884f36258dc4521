/*
 * Looks up the registered live business component through ImplerControl and asks it for a player
 * view. The caller gets null when no component is registered or when the registered object is not
 * an IBusinessLive.
 */
package com.jh.liveinterface.utils;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.contants.LiveContants;

/**
 * 从已登记的直播业务组件取播放器
 */
public class LiveVideoUtils {

    /**
     * 先找网易组件，再找腾讯组件；都没有登记时返回null
     */
    public static ILiveView getPlayerView(Context context) {
        IBusinessLive businessLive = getBusinessLive();
        return businessLive == null ? null : businessLive.getLiveView(context);
    }

    private static IBusinessLive getBusinessLive() {
        Object impl = ImplerControl.getInstance().getImpl(LiveContants.LIVENETEASECOMCONTANTS, "IBusinessLive", null);
        if (impl == null) {
            impl = ImplerControl.getInstance().getImpl(LiveContants.LIVETENCENTCOMCONTANTS, "IBusinessLive", null);
        }
        // instanceof is false for null, so a miss on both lookups returns null without a separate
        // check.
        return impl instanceof IBusinessLive ? (IBusinessLive) impl : null;
    }
}
