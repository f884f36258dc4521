/*
 * A grid tile that posts the store id with its own form id to the shared business-count endpoint
 * when built, and on tap opens the matching web page for the store, titled with its label.
 */
package com.jh.live.ninthplace.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;

@SuppressLint("ViewConstructor")
public class LiveStoreInfoNinthClaimCertTicket extends LiveStoreInfoNinthPlaceBaseItem {

    private final String url = HttpUtils.countBusinessData();

    @Override
    public void turnToActivity() {
        turnToWebView(NinePlaceContants.SOKUDU_ClaimCertTicket_Url, "&storeId=" + StoreId, placeText);
    }

    public LiveStoreInfoNinthClaimCertTicket(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        // The additive-message tile uses the same endpoint; only the form id sent here differs.
        loadData(url, new NinePlaceItemParam(storeId, NinePlaceContants.SOKUDU_ClaimCertTicket_FormId));
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {

    }
}
