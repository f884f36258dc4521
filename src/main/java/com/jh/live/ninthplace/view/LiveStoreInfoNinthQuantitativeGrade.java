/*
 * One grid tile that requests a level status for its store when built and shows the reply in its
 * top badge. Tapping it opens a web page for the store.
 */
package com.jh.live.ninthplace.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

/**
 * 量化考核
 */
public class LiveStoreInfoNinthQuantitativeGrade extends LiveStoreInfoNinthPlaceBaseItem {
    //量化考核
    private final String url = HttpUtils.GetLatticeLevel();

    public LiveStoreInfoNinthQuantitativeGrade(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        // url is already set here, because field initializers run after the super constructor
        // returns and before this line.
        loadData(url, new NinePlaceItemParam(storeId));
    }

    @Override
    public void turnToActivity() {
        // Passes the page address constant, a storeId query fragment and placeText to the base
        // class's web view helper.
        turnToWebView(NinePlaceContants.SOKUDU_StoreLevel_Url, "&storeId=" + this.StoreId, placeText);
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {
        if (obj.isSuccess()) {
            String status = obj.getData();
            if(!"fashion".equals(sourceType)){
                // Outside the "fashion" source, the badge hides for a non-empty status other than
                // SOKUDU_StoreLevel_Status. An empty status, or that constant, shows it on a red
                // background. The text is set for every source.
                if (!TextUtils.isEmpty(status) && !NinePlaceContants.SOKUDU_StoreLevel_Status.equals(status)) {
                    place_top_status.setVisibility(View.GONE);
                }else {
                    place_top_status.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_top_red);
                    place_top_status.setVisibility(View.VISIBLE);
                }
            }
            place_top_status.setText(status);
        }
    }
}
