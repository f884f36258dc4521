/* Stand-in for another component's implementation: the AMap component's demonstration-area map, which hands the live component the area the user is in. */
package com.jh.amapcomponent.supermap;

import android.content.Context;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the demonstration area of the area and location the app keeps
 * (IStartChangeAreaInterface.getCacheAreaLocation) and opens it with IStartLiveInterface.toStartDemonActivity.
 */
public class DemonAreaMap {

    public void viewActivity(final Context context) {
        IStartChangeAreaInterface areas = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        final IStartLiveInterface live = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        CacheAreaLocation cache = areas == null ? null : areas.getCacheAreaLocation();
        if (live == null || cache == null || cache.getmCacheArea() == null || cache.getmCacheLocation() == null) {
            BaseToast.getInstance(context, "获取位置失败").show();
            return;
        }
        final String lat = String.valueOf(cache.getmCacheLocation().getmCacheLat());
        final String lng = String.valueOf(cache.getmCacheLocation().getmCacheLng());
        Map<String, String> req = new HashMap<String, String>();
        req.put("AppId", AppSystem.getInstance().getAppId());
        req.put("AreaCode", cache.getmCacheArea().getCode());
        req.put("Lat", lat);
        req.put("Lng", lng);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Pelmedor.AMP.Store.SV.StoreMapSV.svc/GetDemoAreaMap", new ICallBack<ChangeMapCommonData>() {
            @Override
            public void success(ChangeMapCommonData data) {
                if (data == null || data.getContent() == null) {
                    BaseToast.getInstance(context, "本地区暂无示范门店").show();
                    return;
                }
                live.toStartDemonActivity(context, null, lat, lng, data);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                BaseToast.getInstance(context, isNoNetWork ? "请检查网络" : "获取数据错误").show();
            }
        }, ChangeMapCommonData.class);
    }
}
