/*
 * Builds a paged store-list request around a coordinate and resolves a fallback coordinate for
 * callers to pass in. getData fills the request from the global app id, the current user id and
 * the caller's filter, position and page index, then posts it and hands the parsed
 * GetIntegralStoreResp to the caller's callback. getCacheLocation tries three sources in turn: the
 * last stored location, an area code read from the storeConfigure.xml asset, and finally a fixed
 * area code. When one of the area lookups supplies the coordinate, it is also written back through
 * updateLastLocation.
 */
package com.jh.live.models;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.db.DBHelper;
import com.jh.live.tasks.dtos.requests.GetIntegralStoreReq;
import com.jh.live.tasks.dtos.results.GetIntegralStoreResp;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;

public class IntegralStoreM {


    private Context mContext;

    public IntegralStoreM(Context context){
        this.mContext = context;
    }


    /**
     * The page size is fixed at 20, so index only chooses which block of 20 stores is asked for.
     */
    public void getData(final int index, String filterText, double lat, double lng,final ICallBack<GetIntegralStoreResp> cb) {

        GetIntegralStoreReq req = new GetIntegralStoreReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setFilterText(filterText);
        req.setLat(lat);
        req.setLng(lng);
        req.setPageIndex(index);
        req.setPageSize(20);
        // The serialized request is nested by hand under a "requestDto" key rather than posted as
        // the bare object.
        String data = "{\"requestDto\":" + GsonUtils.format(req) + "}";

        HttpRequestUtils.postHttpData(data,HttpUtils.getIuStoreAddress()
                + "Pelmedor.AMP.Store.SV.StoreExposureSV.svc/getStoreIntergralRestaurantList", cb,GetIntegralStoreResp.class);

    }


    public LocationDto getCacheLocation() {
        LocationDto location = new DBHelper(AppSystem.getInstance().getContext()).selectLastLocation();
        // Only the area code from the asset config is tried here, and only when that entry is
        // non-empty and resolves to a known area.
        if (location == null) {
            String cacheCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
            if (!TextUtils.isEmpty(cacheCode)) {
                AreaDto area = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(cacheCode);
                if (area != null) {
                    location = new LocationDto();
                    location.setmCacheLat(area.getLat());
                    location.setmCacheLng(area.getLng());
                    DBHelper db =  new DBHelper(AppSystem.getInstance().getContext());
                    db.updateLastLocation(area.getLat(), area.getLng());
                }
            }
        }
        // The last fallback runs when both the stored location and the asset-configured area gave
        // nothing; it uses a fixed area code.
        if (location == null) {
            AreaDto area = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode("110000");
            location = new LocationDto();
            location.setmCacheLat(area.getLat());
            location.setmCacheLng(area.getLng());
            DBHelper db =  new DBHelper(AppSystem.getInstance().getContext());
            db.updateLastLocation(area.getLat(), area.getLng());
        }
        return location;
    }


}
