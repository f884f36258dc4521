/*
 * A grid tile that posts the store id to the papers count endpoint when built, and on tap opens
 * the certificate web page for the store, titled with its label.
 */
package com.jh.live.ninthplace.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;

/**
 * 人员证件照
 */
@SuppressLint("ViewConstructor")
public class LiveStoreInfoNinthPlaceIdPhoto extends LiveStoreInfoNinthPlaceBaseItem {

    /**
     * Initialized after super returns, just before this constructor's load call uses it.
     */
    private final String url = HttpUtils.GetLatticePapers();

    @Override
    public void turnToActivity() {
        turnToWebView(NinePlaceContants.SOKUDU_CertMessage_Url, "&storeId=" + StoreId, placeText);
    }

    public LiveStoreInfoNinthPlaceIdPhoto(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        // Only the store id is sent, with no form id.
        loadData(url, new NinePlaceItemParam(storeId));
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {

    }
}
