/*
 * Casting to a large screen: a permission query whose result comes back through
 * MapScreenAuthorityCallBack, and the sending of one live channel of a store.
 */
package com.jh.live.ad;

import android.content.Context;

import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;

/**
 * 投屏：查询当前用户能否把门店直播投到大屏，以及把正在看的直播发送到大屏
 */
public interface IMapScreenView {

    /** 查询投屏权限，结果交给callBack */
    void requestMapScreenAuthority(Context context, MapScreenAuthorityCallBack callBack);

    /** 把门店的这一路直播发送到大屏 */
    void sendMapScreen(Context context, LiveStoreDetailModel model, LiveStoreVideoModel.Datas datas);

    /**
     * 投屏权限的查询结果
     */
    interface MapScreenAuthorityCallBack {
        /**
         * Receives true when the current user may cast.
         */
        void mapScreenAuthority(boolean isAuthority);
    }
}
