/*
 * Builds a paged store-list request from the app id and the last known position, posts it, and
 * hands the parsed response or the error to the callback held in callBack. The anonymous ICallBack
 * reads that field when the response arrives, so whichever callback is set at that moment receives
 * it. With none set, the result is dropped.
 */
package com.jh.stores.utils;

import android.content.Context;

import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.stores.storelist.dto.GetStoresListChildReq;
import com.jh.stores.storelist.dto.GetStoresListReq;
import com.jh.stores.storelist.dto.GetStoresListRes;

/**
 * 获取服务器数据
 */
public class GetDataUtils {
    private Context mContext;
    private GetLocationUtils getLocationUtils;
    /**
     * Each request asks for 20 stores per page, and nothing here changes that.
     */
    private int pageSize = 20;
    private IResultCallBack<GetStoresListRes> callBack;

    public GetDataUtils(Context context) {
        this.mContext = context;
        // Requests send only the position this helper last stored, whatever it was at call time.
        getLocationUtils = new GetLocationUtils(mContext);
    }

    public IResultCallBack<GetStoresListRes> getCallBack() {
        return callBack;
    }

    public void setCallBack(IResultCallBack<GetStoresListRes> callBack) {
        this.callBack = callBack;
    }

    /**
     * 获取门店列表
     *
     * @param pageIndex 表示获取第几页
     */
    public void getShoresData(int pageIndex) {
        GetStoresListReq getStoresListReq = new GetStoresListReq();

        GetStoresListChildReq getStoresListChildReq = new GetStoresListChildReq();
        getStoresListChildReq.setAppId(AppSystem.getInstance().getAppId());
        getStoresListChildReq.setLatitude(getLocationUtils.getLastLatitude());
        getStoresListChildReq.setLongitude(getLocationUtils.getLastLongitude());
        getStoresListChildReq.setPageIndex(pageIndex);
        getStoresListChildReq.setPageSize(pageSize);
        // The request body holds the paging and location data under its slp field.
        getStoresListReq.setSlp(getStoresListChildReq);
        HttpRequestUtils.postHttpData(getStoresListReq, HttpUtils.GetStoreByLocation(),
                new ICallBack<GetStoresListRes>() {
                    @Override
                    public void success(GetStoresListRes getStoresListRes) {
                        if (callBack != null) {
                            callBack.success(getStoresListRes);
                        }
                    }

                    @Override
                    public void fail(String errorCode, boolean aBoolean) {
                        if (callBack != null) {
                            // Only the error code is passed on; the boolean from ICallBack is
                            // dropped.
                            callBack.fail(errorCode);
                        }
                    }
                }, GetStoresListRes.class);
    }
}
