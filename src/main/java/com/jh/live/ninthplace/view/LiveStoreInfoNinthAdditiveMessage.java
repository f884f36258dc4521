/*
 * A grid tile that, once built, posts the store id with its own form id to the shared
 * business-count endpoint, and on tap opens the matching web page for the store, titled with its
 * label. A successful load needs no extra handling here.
 */
package com.jh.live.ninthplace.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;

/**
 * 宿主添加信息公示
 */
@SuppressLint("ViewConstructor")
public class LiveStoreInfoNinthAdditiveMessage extends LiveStoreInfoNinthPlaceBaseItem {

    /**
     * Set only after the base constructor returns, which is why the load starts in this
     * constructor and not in the base one.
     */
    private final String url = HttpUtils.countBusinessData();@Override
    public void turnToActivity() {
        turnToWebView(NinePlaceContants.SOKUDU_AdditiveMessage_Url, "&storeId=" + StoreId, placeText);
    }

    public LiveStoreInfoNinthAdditiveMessage(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        loadData(url, new NinePlaceItemParam(storeId, NinePlaceContants.SOKUDU_AdditiveMessage_FormId));
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {
    }
}
