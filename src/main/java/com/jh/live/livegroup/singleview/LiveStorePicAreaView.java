/*
 * Environment-picture module. getData posts one request for the store's ambient picture groups and
 * turns each group into a row with its description, picture count, cover image and group id, then
 * shows the rows. A click on any row opens the store's picture list, and a request failure marks
 * the module as having no data.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStorePicListActivity;
import com.jh.live.livegroup.model.ResStoreModuleInfoDto;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.GetStoreBrandPubReq;
import com.jh.live.tasks.dtos.results.GetStoreBrandPubDto;
import com.jh.live.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店环境图片，点开一行看图片
 */
public class LiveStorePicAreaView extends LiveStoreModuleInfoView {

    public LiveStorePicAreaView(Context context) {
        super(context);
    }

    public LiveStorePicAreaView(Context context, int height, int type, LiveStoreDetailModel mModel, String alias) {
        super(context, mModel, height, type, alias, "环境图片", "StoreEnvPicture");
    }

    /** 门店的环境图片（GetStoreAmbient，第一页），一组一行，点开看门店图片 */
    @Override
    public void getData() {
        GetStoreBrandPubReq req = new GetStoreBrandPubReq();
        req.setStoreId(mModel.getStoreId());
        // Only the first page of at most 10 groups is requested, so any further groups never
        // appear here.
        req.setPageIndex(1);
        req.setPageSize(10);
        HttpRequestUtils.postHttpData(req, HttpUtils.GetStoreAmbient(), new ICallBack<GetStoreBrandPubDto>() {
            @Override
            public void success(GetStoreBrandPubDto data) {
                List<ResStoreModuleInfoDto.ModuleItem> items = new ArrayList<ResStoreModuleInfoDto.ModuleItem>();
                // An unsuccessful or empty reply still calls show with an empty list rather than
                // setNoData. Only a transport failure reaches fail.
                if (data != null && data.isSuccess() && data.getData() != null) {
                    for (GetStoreBrandPubDto.StoreBrandPubDetail pic : data.getData()) {
                        ResStoreModuleInfoDto.ModuleItem item = new ResStoreModuleInfoDto.ModuleItem();
                        item.setName(pic.getAmbientDesc());
                        // For example, a group with 12 pictures reads "12张".
                        item.setValue(pic.getPicTotal() + "张");
                        item.setImgUrl(pic.getAmbientUrl());
                        // The group id goes into the url field, but onItemClick does not read it.
                        item.setUrl(pic.getAmbientId());
                        items.add(item);
                    }
                }
                show(items);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setNoData();
            }
        }, GetStoreBrandPubDto.class);
    }

    @Override
    protected void onItemClick(ResStoreModuleInfoDto.ModuleItem item) {
        // Every row opens the same list for the whole store, whichever item was clicked.
        LiveStorePicListActivity.toStartActivity(context, mModel.getStoreId());
    }
}
