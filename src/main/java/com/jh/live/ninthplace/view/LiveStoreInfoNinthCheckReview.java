/*
 * A grid tile that posts the store id to an inspection-count endpoint when built, and on tap opens
 * a web page for the store, titled with its label.
 */
package com.jh.live.ninthplace.view;

import android.content.Context;

import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

public class LiveStoreInfoNinthCheckReview extends LiveStoreInfoNinthPlaceBaseItem {

    /**
     * Initialized after super returns, just before this constructor's load call uses it.
     */
    private final String url = HttpUtils.GetInspectNum();

    @Override
    public void turnToActivity() {
        // This local shadows the count url field. Unlike turnToWebView, only the store id is
        // appended, with no user, org or app id parameters.
        String url = NinePlaceContants.SOKUDU_CheckReview_Url + "&storeId=" + StoreId;
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle(placeText);
        jhWebViewData.setUrl(url);
        JHWebReflection.startJHWebview(getContext(), jhWebViewData);
    }

    public LiveStoreInfoNinthCheckReview(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        loadData(url, new NinePlaceItemParam(storeId));
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {

    }
}
